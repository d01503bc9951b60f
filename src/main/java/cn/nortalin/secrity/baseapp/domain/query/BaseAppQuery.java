/*
 * Builds the select query for the app entity from a parameter map. The entity definition is looked
 * up by the table code shared with the service. Each column condition is bound to a named
 * parameter, and rows come newest first by creation time. The service passes this class to
 * getQuery when listing apps and when picking unprotected apps to delete.
 */
package cn.nortalin.secrity.baseapp.domain.query;

import cn.nortalin.secrity.baseapp.domain.service.BaseAppService;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.dao.sqlbuilder.ConditionBuilder;
import com.goldgov.nortalin.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class BaseAppQuery implements QueryCreator {



    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository depository) {

        // Each condition is bound to the parameter named last, e.g. deleteData passes "appIds" for
        // the IN match on app_id.
        BeanEntityDef entityDef = depository.getEntityDef(BaseAppService.TABLE_CODE);

        SelectBuilder selectBuilder = new SelectBuilder(entityDef, paramMap);

        // The conditions are joined with AND. When both appIds and appId are supplied, a row must
        // match both.
        selectBuilder.where("app_name", ConditionBuilder.ConditionType.CONTAINS,"appName")
                .and("app_id", ConditionBuilder.ConditionType.IN,"appIds")
                .and("app_id", ConditionBuilder.ConditionType.EQUALS,"appId")
                .and("status", ConditionBuilder.ConditionType.EQUALS,"status")
                .and("app_key", ConditionBuilder.ConditionType.EQUALS,"appKey")
                .and("is_protected", ConditionBuilder.ConditionType.EQUALS,"isProtected")
                .orderBy()
                .desc("create_time");

        return selectBuilder.build();
    }
}
