/*
 * Handles "account"/"deleteAccount" messages whose data is a list of user ids. Each user id is
 * looked up to its account, and the account ids found are collected and deleted together in a
 * single deleteData call. Users without an account are skipped, and no delete is issued when none
 * are found.
 */
package cn.nortalin.secrity.account.event;

import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.secrity.account.application.AccountApplicationService;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class AccountDeleteMessageObjectHandler extends AbstractMessageObjectHandler {
    protected final Log log = LogFactory.getLog(this.getClass());
    private ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    private AccountApplicationService accountApplicationService;
    @Override
    protected void doHandler(MessageObject messageObject) {
        log.info(messageObject.getData());
        String json = messageObject.toJson();
        log.info(json);
        // This is an unchecked cast, so the data must be a List of String. Another shape fails
        // here or at get(i), and null data throws a NullPointerException at size().
        List<String> userIds = (List<String>) messageObject.getData();
        List<String> accountIds = new ArrayList<>();
        for (int i=0;i<userIds.size();i++){
            BaseAccount baseAccount = accountApplicationService.getAccountByUserId( userIds.get(i), "");
            // ObjectUtils.isEmpty is true for null, so users whose lookup finds nothing add no
            // account id.
            if(!ObjectUtils.isEmpty(baseAccount)){
                accountIds.add(baseAccount.getAccountID());
            }
        }
        // The guard keeps deleteData from receiving an empty array. For example, if users u1 and
        // u2 arrive and only u1 has account a1, the call is deleteData(["a1"]).
        if(accountIds.size()>0){
            accountApplicationService.deleteData(accountIds.toArray(new String[0]));
        }
    }

    @Override
    public String getModuleName() {
        return "account";
    }

    @Override
    public String getActionName() {
        return "deleteAccount";
    }

}
