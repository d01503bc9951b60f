package cn.nortalin.secrity.account.domain.service;

import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.service.po.BaseAccountBean;

import java.util.Objects;

import org.springframework.beans.BeanUtils;

/**
 * Copies an account between the entity and the stored bean, property by property.
 */
public class BaseAccountConverter {

    public static BaseAccountBean toPO(BaseAccount baseAccount) {
        BaseAccountBean bean = new BaseAccountBean();
        BeanUtils.copyProperties(baseAccount, bean);
        return bean;
    }

    /**
     * Null fields are left out, so an update keeps their stored values.
     */
    public static BaseAccountBean toPOIgnoreNull(BaseAccount baseAccount) {
        BaseAccountBean bean = toPO(baseAccount);
        bean.values().removeIf(Objects::isNull);
        return bean;
    }

    public static BaseAccount valueOf(BaseAccountBean bean) {
        if (bean == null) {
            return null;
        }
        BaseAccount baseAccount = new BaseAccount();
        BeanUtils.copyProperties(bean, baseAccount);
        return baseAccount;
    }
}
