/*
 * Stores apps through the generic DefaultService table operations on TABLE_CODE, converting
 * between the BaseApp entity and the BaseAppBean row with BaseAppConverter. Adding generates the
 * id, key and secret, and deleting skips protected apps. Lookups of a missing id throw
 * BaseAppException with the notFountBaseApp key. Resetting a secret also refuses apps whose status
 * is 1.
 */
package cn.nortalin.secrity.baseapp.domain.service.impl;

import cn.nortalin.secrity.baseapp.domain.entity.BaseApp;
import cn.nortalin.secrity.baseapp.domain.exception.BaseAppException;
import cn.nortalin.secrity.baseapp.domain.query.BaseAppQuery;
import cn.nortalin.secrity.baseapp.domain.service.BaseAppConverter;
import cn.nortalin.secrity.baseapp.domain.service.BaseAppService;
import cn.nortalin.secrity.baseapp.domain.service.po.BaseAppBean;
import cn.nortalin.secrity.baseapp.utils.RandomValueUtils;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.BeanDefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class BaseAppServiceImpl extends DefaultService implements BaseAppService {

    @Override
    public BaseApp addData(BaseApp baseApp) throws Exception {
        //生成App信息
        baseApp.setAppId(String.valueOf(System.currentTimeMillis()));
        baseApp.setAppKey(RandomValueUtils.randomAlphanumeric(24));
        baseApp.setAppSecret(RandomValueUtils.randomAlphanumeric(32));
        baseApp.setCreateTime(new Date());
        baseApp.setIsProtected(0);
        super.add(TABLE_CODE, BaseAppConverter.toPO(baseApp),false);
        return baseApp;
    }

    @Override
    public List<String> deleteData(String[] ids) {

        // The query matches the given ids with isProtected 0 only, so protected apps are left in
        // place without error. Only appId, appKey and isProtected are fetched.
        Map<String, Object> paramMap = ParamMap.create("appIds", ids)
                .set("isProtected",0)
                .toMap();
        //查询在appIds范围内需删除的非保护应用
        QuerySupport querySupport = super.getQuery(BaseAppQuery.class, paramMap);

        ValueMapList list = super.list(querySupport, fieldList -> BeanDefUtils.includeAliasField(fieldList,"appId","appKey","isProtected"));
        List<String> appKeys = list.getValueList("appKey", String.class);

        // With no matching app, nothing is deleted and an empty list comes back.
        if (appKeys.size() > 0) {
            //删除查询到的app
            super.delete(TABLE_CODE, list.getValueList("appId").toArray(new Serializable[0]));

        }
        return appKeys;
    }

    @Override
    public BaseApp updateData(BaseApp baseApp) throws Exception{

       baseApp.setModifyTime(new Date());
        // The input may be partial; after the update the full row is re-read by appId, so the
        // result reflects stored values rather than the argument.
        super.update(TABLE_CODE, BaseAppConverter.toPOIgnoreNull(baseApp));

        BaseAppBean baseAppBean = super.getForBean(TABLE_CODE, baseApp.getAppId(), BaseAppBean::new);
        return BaseAppConverter.valueOf(baseAppBean);
    }

    @Override
    public BaseApp getData(String id) {

        BaseAppBean baseAppBean = super.getForBean(TABLE_CODE, id, BaseAppBean::new);
        if(ObjectUtils.isEmpty(baseAppBean)){
            throw new BaseAppException("baseapp.exception.notFountBaseApp",id);
        }
        return BaseAppConverter.valueOf(baseAppBean);
    }

    @Override
    public List<BaseApp> listData(Page page, Map paramMap) {

        QuerySupport query = super.getQuery(BaseAppQuery.class, paramMap);

        List<BaseAppBean> baseAppBeans = super.listForBean(query, page, BaseAppBean::new);
        List<BaseApp> baseApps = new ArrayList<>(baseAppBeans.size());
        // Each paged row bean is converted to an entity; the list is presized to the number of
        // rows returned.
        for (int i = 0; i < baseAppBeans.size(); i++) {
            baseApps.add(BaseAppConverter.valueOf(baseAppBeans.get(i)));
        }
        return baseApps;
    }

    @Override
    public BaseApp restSecret(String id) {

        BaseAppBean baseAppBean = super.getForBean(TABLE_CODE, id, BaseAppBean::new);
        if (baseAppBean == null) {
            throw new BaseAppException("baseapp.exception.notFountBaseApp", id);
        }
        // Status 1 marks a disabled app, which cannot have its secret reset.
        if(1 == baseAppBean.getStatus()) {
            throw new BaseAppException("baseapp.exception.disabled",id);
        }
        String secretKey = RandomValueUtils.randomAlphanumeric(32);
        baseAppBean.setAppSecret(secretKey);
        baseAppBean.setModifyTime(new Date());
        // The whole loaded bean is written back with only the secret and modify time changed; the
        // returned entity carries the new raw secret.
        super.update(TABLE_CODE, baseAppBean);
        return BaseAppConverter.valueOf(baseAppBean);
    }

}
