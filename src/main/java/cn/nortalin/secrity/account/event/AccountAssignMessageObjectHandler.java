/*
 * Handles messages for module "account" and action "assignAccount". It serializes the whole
 * message back to JSON, maps that JSON into a BaseAccount, forces the account enabled and
 * unlocked, and passes it to the application service's addData. Any failure, whether in parsing or
 * in saving, is rethrown as a RuntimeException.
 */
package cn.nortalin.secrity.account.event;

import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.secrity.account.application.AccountApplicationService;
import cn.nortalin.secrity.account.domain.entity.BaseAccount;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AccountAssignMessageObjectHandler extends AbstractMessageObjectHandler {
    protected final Log log = LogFactory.getLog(this.getClass());
    private ObjectMapper objectMapper = new ObjectMapper();


    @Autowired
    private AccountApplicationService accountApplicationService;
    @Override
    protected void doHandler(MessageObject messageObject) {
        log.info(messageObject.getData());
        String json = messageObject.toJson();
        BaseAccount baseAccount = null;
        try {
            // Parses the JSON of the whole message rather than only getData(). Any enabled and
            // locked values it carries are replaced just below, so each assigned account starts
            // enabled and unlocked.
            baseAccount = objectMapper.readValue(json,BaseAccount.class);
            baseAccount.setEnabled(BaseAccount.ENABLED);
            baseAccount.setLocked(BaseAccount.UNLOCKED);

            accountApplicationService.addData(baseAccount);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * These two names identify which messages this handler takes.
     */
    @Override
    public String getModuleName() {
        return "account";
    }

    @Override
    public String getActionName() {
        return "assignAccount";
    }

}
