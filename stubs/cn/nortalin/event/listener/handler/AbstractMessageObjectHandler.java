/*
 * Stand-in (stubs/) for the platform's message handler base: a handler serves one module (the
 * event code of a queue) and one action.
 */
package cn.nortalin.event.listener.handler;

public abstract class AbstractMessageObjectHandler {

    public void handle(MessageObject messageObject) {
        doHandler(messageObject);
    }

    protected abstract void doHandler(MessageObject messageObject);

    public abstract String getModuleName();

    public abstract String getActionName();
}
