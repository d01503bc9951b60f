/*
 * Checks that ClientDetailsService caches client records. Reads within the expiry come from the
 * cache even after the row is changed with SQL, and updateClientDetails puts the written record in
 * place of the cached one.
 */
package cn.nortalin.secrity.baseapp;

import static org.assertj.core.api.Assertions.assertThat;

import cn.nortalin.secrity.ServiceTestBase;
import cn.nortalin.secrity.baseapp.domain.service.impl.ClientDetailsService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.oauth2.provider.client.BaseClientDetails;

class ClientDetailsServiceTest extends ServiceTestBase {

    @Autowired
    private ClientDetailsService clientDetailsService;

    /**
     * Joins the test client's scope set into one string for comparison.
     */
    private String scope() {
        return String.join(",", clientDetailsService.loadClientByClientId("cached-client").getScope());
    }

    @Test
    void readsWithinTheExpiryComeFromTheCacheAndAnUpdateReplacesTheEntry() throws Exception {
        // The arguments are client ID, resource IDs, scopes, grant types and authorities.
        clientDetailsService.addClientDetails(new BaseClientDetails("cached-client", null, "first", "authorization_code", null));
        assertThat(scope()).isEqualTo("first");

        jdbcTemplate.update("UPDATE oauth_client_details SET scope = 'second' WHERE client_id = 'cached-client'");
        assertThat(scope()).isEqualTo("first");

        clientDetailsService.updateClientDetails(new BaseClientDetails("cached-client", null, "third", "authorization_code", null));
        jdbcTemplate.update("UPDATE oauth_client_details SET scope = 'fourth' WHERE client_id = 'cached-client'");
        assertThat(scope()).isEqualTo("third");

        // After 2.1 seconds the test expects the entry to have expired, so the read goes to the
        // table and sees the SQL change.
        Thread.sleep(2100);
        assertThat(scope()).isEqualTo("fourth");
    }
}
