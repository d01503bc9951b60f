/*
 * Stand-in (stubs/) for the platform's RabbitMQ listener: consumes the queue named by eventCode()
 * through Spring AMQP (declaring it whenever a broker connection opens) and hands each message to
 * the handlers whose module name is that event code and whose action name the message names.
 */
package cn.nortalin.event.listener.rabbitmq;

import cn.nortalin.event.listener.handler.AbstractMessageObjectHandler;
import cn.nortalin.event.listener.handler.MessageObject;

import java.util.List;

import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.annotation.RabbitListenerConfigurer;
import org.springframework.amqp.rabbit.config.SimpleRabbitListenerEndpoint;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.RabbitListenerEndpointRegistrar;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class RabbitMQListener implements RabbitListenerConfigurer {

    @Autowired
    private List<AbstractMessageObjectHandler> handlers;

    public abstract String eventCode();

    @Autowired
    public void declareQueue(ConnectionFactory connectionFactory, AmqpAdmin amqpAdmin) {
        connectionFactory.addConnectionListener(connection -> amqpAdmin.declareQueue(new Queue(eventCode())));
    }

    @Override
    public void configureRabbitListeners(RabbitListenerEndpointRegistrar registrar) {
        SimpleRabbitListenerEndpoint endpoint = new SimpleRabbitListenerEndpoint();
        endpoint.setId(eventCode());
        endpoint.setQueueNames(eventCode());
        endpoint.setMessageListener(this::onMessage);
        registrar.registerEndpoint(endpoint);
    }

    public void onMessage(Message message) {
        onEvent(MessageObject.fromJson(message.getBody()));
    }

    public void onEvent(MessageObject messageObject) {
        for (AbstractMessageObjectHandler handler : handlers) {
            if (eventCode().equals(handler.getModuleName()) && handler.getActionName().equals(messageObject.getActionName())) {
                handler.handle(messageObject);
            }
        }
    }
}
