/*
 * Stand-in (stubs/) for the platform's event listener contract.
 */
package com.goldgov.nortalin.event;

public interface EventListener<T> {

    String eventCode();

    void onEvent(T event);
}
