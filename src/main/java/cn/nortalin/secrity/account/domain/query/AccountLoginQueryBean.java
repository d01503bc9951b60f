/*
 * Builds the login lookup for getDateForLoginMode. Within a tenant, a row matches if any one
 * identifier equals its own column, and ding_talk_id is a sixth option. Unlike the duplicate
 * check, each key is compared only with its matching column, so the caller chooses which
 * identifier to supply through the map.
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
public class AccountLoginQueryBean implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(BaseAccountService.TABLE_CODE);

        SelectBuilder selectBuilder = new SelectBuilder(entityDef,paramMap);
        // The group wraps every OR term, so the tenant condition applies to each alternative.
        // getDateForLoginMode then requires exactly one resulting row.
        selectBuilder.where("tenant_id", ConditionBuilder.ConditionType.EQUALS,"tenantID")
                .groupBegin("login_name", ConditionBuilder.ConditionType.EQUALS,"loginName")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"email")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"mobile")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"workerNum")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"codeNum")
                .or("ding_talk_id", ConditionBuilder.ConditionType.EQUALS,"dingTalkId")
                .groupEnd();

        return selectBuilder.build();
    }
}
