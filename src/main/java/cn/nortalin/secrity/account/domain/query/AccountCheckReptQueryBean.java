/*
 * Builds the duplicate-identity query over the account table. BaseAccountServcieImpl uses it to
 * reject clashing identifiers on add and update, and to resolve a single account from any one
 * identifier. Within one tenant it matches rows where any of six supplied values equals any of
 * five identifier columns. It can also skip one account by its id.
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
public class AccountCheckReptQueryBean implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(BaseAccountService.TABLE_CODE);

        // every supplied identifier is matched against all identifier columns
        SelectBuilder selectBuilder = new SelectBuilder(entityDef,paramMap);
        // The tenant condition is ANDed with the whole OR group, so matches stay inside one
        // tenant. Only updateData sets accountId; there NOT_EQUALS stops the row being edited from
        // counting as its own duplicate.
        selectBuilder.where("tenant_id", ConditionBuilder.ConditionType.EQUALS,"tenantID")
                .and("account_id", ConditionBuilder.ConditionType.NOT_EQUALS,"accountId")
                .groupBegin("login_name", ConditionBuilder.ConditionType.EQUALS,"loginName")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"loginName")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"loginName")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"loginName")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"loginName")

                .or("login_name", ConditionBuilder.ConditionType.EQUALS,"mobile")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"mobile")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"mobile")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"mobile")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"mobile")

                .or("login_name", ConditionBuilder.ConditionType.EQUALS,"email")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"email")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"email")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"email")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"email")

                .or("login_name", ConditionBuilder.ConditionType.EQUALS,"workerNum")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"workerNum")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"workerNum")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"workerNum")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"workerNum")

                .or("login_name", ConditionBuilder.ConditionType.EQUALS,"codeNum")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"codeNum")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"codeNum")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"codeNum")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"codeNum")

                .or("login_name", ConditionBuilder.ConditionType.EQUALS,"checkName")
                .or("email", ConditionBuilder.ConditionType.EQUALS,"checkName")
                .or("mobile", ConditionBuilder.ConditionType.EQUALS,"checkName")
                .or("worker_num", ConditionBuilder.ConditionType.EQUALS,"checkName")
                .or("code_num", ConditionBuilder.ConditionType.EQUALS,"checkName")
                .groupEnd();

        return selectBuilder.build();
    }
}
