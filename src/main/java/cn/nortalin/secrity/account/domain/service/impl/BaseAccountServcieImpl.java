/*
 * Implements account storage on DefaultService. Each request becomes a paramMap, one of four query
 * beans builds the select, and BaseAccountConverter turns BaseAccountBean rows into BaseAccount.
 * Adds and updates to TABLE_CODE run the duplicate-identity query first. Single-account lookups
 * throw on zero or several matches rather than pick one; getAccountByUserId is the exception.
 */
package cn.nortalin.secrity.account.domain.service.impl;

import cn.nortalin.secrity.account.domain.entity.BaseAccount;
import cn.nortalin.secrity.account.domain.exception.BaseAccountException;
import cn.nortalin.secrity.account.domain.exception.BaseAccountNotFoundException;
import cn.nortalin.secrity.account.domain.query.AccountAssignQueryBean;
import cn.nortalin.secrity.account.domain.query.AccountCheckReptQueryBean;
import cn.nortalin.secrity.account.domain.query.AccountLoginQueryBean;
import cn.nortalin.secrity.account.domain.query.AccountQueryBean;
import cn.nortalin.secrity.account.domain.service.BaseAccountConverter;
import cn.nortalin.secrity.account.domain.service.BaseAccountService;
import cn.nortalin.secrity.account.domain.service.po.BaseAccountBean;

import com.goldgov.nortalin.dao.ParamMap;
import com.goldgov.nortalin.dao.query.QuerySupport;
import com.goldgov.nortalin.service.DefaultService;
import com.goldgov.nortalin.service.Page;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class BaseAccountServcieImpl extends DefaultService implements BaseAccountService {

    /**
     * Returns whether any account in the tenant uses userName as its login name, email, mobile,
     * worker number or code number. This works because checkName is compared with all five
     * columns.
     */
    @Override
    public Boolean checkAccountIsRepet(String userName,String tenantID) {
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID)
                .set("checkName", userName)
                .toMap();
        QuerySupport query =  super.getQuery(AccountCheckReptQueryBean.class,paramMap);

        return super.exist(query);
    }

    /**
     * Private overload that addData calls with every identifier of a new account. Each key is
     * compared with all five identifier columns, so the result does not depend on which key holds
     * a value.
     */
    private Boolean checkAccountIsRepet(String loginName,String mobile,String email,String workerNum,String codeNum,String tenantID) {
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID)
                .set("loginName", loginName)
                .set("email",email)
                .set("mobile",mobile)
                .set("workerNum",workerNum)
                .set("codeNum",codeNum)
                .toMap();
        QuerySupport query =  super.getQuery(AccountCheckReptQueryBean.class,paramMap);

        return super.exist(query);
    }

    /**
     * Inserts the account only if none of its identifiers clashes with an account in the tenant.
     * Otherwise it throws BaseAccountException with the isRepet key and writes nothing.
     */
    @Override
    public BaseAccount addData(BaseAccount baseAccount) {

        //判断账号是否重复
        if(!checkAccountIsRepet(baseAccount.getLoginName(),baseAccount.getEmail(),baseAccount.getMobile(),
                baseAccount.getWorkerNum(),baseAccount.getCodeNum(),baseAccount.getTenantID())){
            // New accounts always start unprotected and unlocked, whatever the caller set.
            baseAccount.setIsProtected(0);
            baseAccount.setLocked(BaseAccount.UNLOCKED);
            // super.add returns the generated key, which is copied back so the returned object
            // carries its new id.
            Serializable accountId = super.add(TABLE_CODE, BaseAccountConverter.toPO(baseAccount));
            baseAccount.setAccountID(accountId.toString());
            return baseAccount;
        }

        throw new BaseAccountException("baseaccount.exception.isRepet");
    }

    @Override
    public void deleteData(String[] ids) {
        super.delete(TABLE_CODE, ids);
    }

    /**
     * Runs the same duplicate check as addData, but sets accountId so the query skips this row.
     * Keeping the account's own login name, for example, is not a clash.
     */
    @Override
    public BaseAccount updateData(BaseAccount baseAccount) {
        Map<String, Object> paramMap = ParamMap.create("tenantID", baseAccount.getTenantID())
                .set("loginName", baseAccount.getLoginName())
                .set("email",baseAccount.getEmail())
                .set("mobile",baseAccount.getMobile())
                .set("workerNum",baseAccount.getWorkerNum())
                .set("codeNum",baseAccount.getCodeNum())
                .set("accountId",baseAccount.getAccountID())
                .toMap();
        QuerySupport query =  super.getQuery(AccountCheckReptQueryBean.class,paramMap);
        if(!super.exist(query)){
            // Stamps the modification time and writes through toPOIgnoreNull. It then reloads the
            // row, so the result shows the stored columns, not only the fields supplied.
            baseAccount.setModityTime(new Date());
            super.update(TABLE_CODE, BaseAccountConverter.toPOIgnoreNull(baseAccount));
            BaseAccountBean bean=super.getForBean(TABLE_CODE, baseAccount.getAccountID(),BaseAccountBean::new);
            return BaseAccountConverter.valueOf(bean);
        }
        throw new BaseAccountException("baseaccount.exception.isRepet");
    }

    @Override
    public BaseAccount getData(String id) {
        BaseAccountBean baseAccountBean = super.getForBean(TABLE_CODE, id,BaseAccountBean::new);
        return BaseAccountConverter.valueOf(baseAccountBean);
    }

    @Override
    public List<String> getLoginNamesByLoginName(String loginName,String tenantID) {
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID)
                .set("loginName", loginName)
                .toMap();
        QuerySupport query =  super.getQuery(AccountAssignQueryBean.class,paramMap);
        List<BaseAccountBean> baseAccountBeans = super.listForBean(query, BaseAccountBean::new);
        List<String> baseAccounts = new ArrayList<>(baseAccountBeans.size());
        for(int i = 0; i < baseAccountBeans.size(); i++){
            baseAccounts.add(baseAccountBeans.get(i).getLoginName());
        }
        return baseAccounts;
    }

    @Override
    public BaseAccount getDateForLoginMode(Map<String, Object> paramMap) {

        QuerySupport query =  super.getQuery(AccountLoginQueryBean.class,paramMap);


        List<BaseAccountBean> baseAccountBeans = super.listForBean(query, BaseAccountBean::new);
        if(baseAccountBeans.size()>1){
            throw new BaseAccountException("baseaccount.exception.isRepet");
        }else if (baseAccountBeans.size() == 0){
            throw new BaseAccountNotFoundException("baseaccount.exception.userNotFound");
        }
        return BaseAccountConverter.valueOf(baseAccountBeans.get(0));
    }

    @Override
    public BaseAccount getDataForLoginNameOrEmailOrMobileOrCodeNumOrWorkerNum(String userName, String tenantID) {
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID)
                .set("checkName", userName)
                .toMap();

        QuerySupport query =  super.getQuery(AccountCheckReptQueryBean.class,paramMap);


        List<BaseAccountBean> baseAccountBeans = super.listForBean(query, BaseAccountBean::new);
        if(baseAccountBeans.size()>1){
            throw new BaseAccountException("baseaccount.exception.dataIsRepet",userName);
        }else if (baseAccountBeans.size() == 0){
            throw new BaseAccountNotFoundException("baseaccount.exception.userNotFound");
        }
        return BaseAccountConverter.valueOf(baseAccountBeans.get(0));
    }


    @Override
    public List<BaseAccount> listData(Page page, Map paramMap) {
        QuerySupport query =  super.getQuery(AccountQueryBean.class,paramMap);
        List<BaseAccountBean> baseAccountBeans = super.listForBean(query,page,BaseAccountBean::new);
        List<BaseAccount> baseAccounts = new ArrayList<>(baseAccountBeans.size());
        for(int i = 0; i < baseAccountBeans.size(); i++){
            baseAccounts.add(BaseAccountConverter.valueOf(baseAccountBeans.get(i)));
        }
        return baseAccounts;
    }

    @Override
    public BaseAccount getAccountByUserId(String userId, String tenantID) {
        Map<String, Object> paramMap = ParamMap.create("tenantID", tenantID)
                .set("userID", userId)
                .toMap();
        QuerySupport query =  super.getQuery(AccountQueryBean.class,paramMap);
        List<BaseAccountBean> baseAccountBeans = super.listForBean(query,BaseAccountBean::new);
        if( baseAccountBeans.size() > 0){
            return BaseAccountConverter.valueOf(baseAccountBeans.get(0));
        }
        return null;
    }
}
