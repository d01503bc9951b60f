/*
 * Builds the select that BaseAccountServcieImpl.getLoginNamesByLoginName uses to find accounts in
 * one tenant whose login name contains a fragment. The entity definition is looked up by
 * BaseAccountService.TABLE_CODE, and the builder is bound to the caller's paramMap, whose keys the
 * conditions name.
 */
package cn.nortalin.secrity.account.domain.query;

import cn.nortalin.secrity.account.domain.service.BaseAccountService;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class AccountAssignQueryBean implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(BaseAccountService.TABLE_CODE);

        SelectBuilder selectBuilder = new SelectBuilder(entityDef,paramMap);
        // The third argument of each condition is a paramMap key. The service sets tenantID and
        // loginName, and rows come back sorted by login name in descending order.
        selectBuilder.where("tenant_id", ConditionBuilder.ConditionType.EQUALS,"tenantID")
                .and("login_name", ConditionBuilder.ConditionType.CONTAINS,"loginName")
                .orderBy().desc("login_name");

        return selectBuilder.build();
    }
}
