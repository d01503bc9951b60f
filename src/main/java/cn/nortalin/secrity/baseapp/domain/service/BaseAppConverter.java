package cn.nortalin.secrity.baseapp.domain.service;

import cn.nortalin.secrity.baseapp.domain.entity.BaseApp;
import cn.nortalin.secrity.baseapp.domain.service.po.BaseAppBean;
import cn.nortalin.secrity.baseapp.utils.BeanConvertUtils;

import java.util.Objects;

/**
 * Copies an app between the entity and the stored bean, property by property.
 */
public class BaseAppConverter {

    public static BaseAppBean toPO(BaseApp baseApp) {
        return BeanConvertUtils.copy(baseApp, BaseAppBean.class);
    }

    /**
     * Null fields are left out, so an update keeps their stored values.
     */
    public static BaseAppBean toPOIgnoreNull(BaseApp baseApp) {
        BaseAppBean bean = toPO(baseApp);
        bean.values().removeIf(Objects::isNull);
        return bean;
    }

    public static BaseApp valueOf(BaseAppBean bean) {
        return BeanConvertUtils.copy(bean, BaseApp.class);
    }
}
