/*
 * Builds the general account filter. listData runs it with paging, and getAccountByUserId runs it
 * with only tenantID and userID set. All conditions are ANDed, so each supplied criterion narrows
 * the result.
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

import org.springframework.context.annotation.Configuration;

@Configuration
public class AccountQueryBean implements QueryCreator {

    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(BaseAccountService.TABLE_CODE);

        SelectBuilder selectBuilder = new SelectBuilder(entityDef,paramMap);
        // Every column uses exact equality except account_name, which is a containment match. For
        // example, accountName "li" matches any account_name containing "li". The keys listed in
        // AccountQueryConstant are a subset of the keys read here.
        selectBuilder.where("tenant_id", ConditionBuilder.ConditionType.EQUALS,"tenantID")
                .and("account_id", ConditionBuilder.ConditionType.EQUALS,"accountId")
                .and("login_name", ConditionBuilder.ConditionType.EQUALS,"loginName")
                .and("email", ConditionBuilder.ConditionType.EQUALS,"email")
                .and("mobile", ConditionBuilder.ConditionType.EQUALS,"mobile")
                .and("worker_num", ConditionBuilder.ConditionType.EQUALS,"workerNum")
                .and("code_num", ConditionBuilder.ConditionType.EQUALS,"codeNum")
                .and("account_name", ConditionBuilder.ConditionType.CONTAINS,"accountName")
                .and("enabled", ConditionBuilder.ConditionType.EQUALS,"enabled")
                .and("locked", ConditionBuilder.ConditionType.EQUALS,"locked")
                .and("type", ConditionBuilder.ConditionType.EQUALS,"type")
                .and("user_id", ConditionBuilder.ConditionType.EQUALS,"userID");

        return selectBuilder.build();
    }

}
