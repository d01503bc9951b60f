/*
 * Read-through cache in front of Spring's JDBC client store. Lookups try the
 * SSO-BaseApp-ClientDetails cache by client id and fall back to the database. Updates write the
 * database and then overwrite the cached entry, so later lookups see the change.
 */
package cn.nortalin.secrity.baseapp.domain.service.impl;

import com.goldgov.nortalin.cache.CacheHelper;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.oauth2.common.exceptions.InvalidClientException;
import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.NoSuchClientException;
import org.springframework.security.oauth2.provider.client.BaseClientDetails;
import org.springframework.security.oauth2.provider.client.JdbcClientDetailsService;
import org.springframework.util.ObjectUtils;

public class ClientDetailsService extends JdbcClientDetailsService {
    private final Log logger = LogFactory.getLog(getClass());
    private static String CACHE_NAME = "SSO-BaseApp-ClientDetails";

    public ClientDetailsService(DataSource dataSource) {
        super(dataSource);
    }

    /**
     * On a miss, the loaded client is cached with the 2000L argument; if the client does not
     * exist, the superclass throws and nothing is cached.
     */
    @Override
    public ClientDetails loadClientByClientId(String clientId) throws InvalidClientException {
        //缓存二级缓存
        BaseClientDetails  clientDetails = CacheHelper.getByCacheName(CACHE_NAME, clientId, BaseClientDetails.class);
        if (ObjectUtils.isEmpty(clientDetails)) {
            logger.info("cache not this clientDetails " + clientId);
            clientDetails = (BaseClientDetails)super.loadClientByClientId(clientId);
            CacheHelper.put(CACHE_NAME ,clientId, clientDetails,2000L);
        }
        logger.info(" this clientDetails from cache " + clientId);
        return clientDetails;
    }

    @Override
    public void updateClientDetails(ClientDetails clientDetails) throws NoSuchClientException {

        super.updateClientDetails(clientDetails);
        // The cache is refreshed only after the database update returns, so a
        // NoSuchClientException leaves the cached entry unchanged.
        CacheHelper.put(CACHE_NAME ,clientDetails.getClientId(), clientDetails,2000L);
    }
}
