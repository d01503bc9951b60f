/*
 * Registers a RabbitMQ listener bean under event code "account", the same module name the two
 * account message handlers report.
 */
package cn.nortalin.secrity.account.event;

import cn.nortalin.event.listener.handler.MessageObject;
import cn.nortalin.event.listener.rabbitmq.RabbitMQListener;

import com.goldgov.nortalin.event.EventListener;

import org.springframework.stereotype.Component;

@Component
public class AccountMQListener extends RabbitMQListener implements EventListener<MessageObject> {
    @Override
    public String eventCode() {
        return "account";
    }
}
