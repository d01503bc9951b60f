/*
 * Stand-in (stubs/) for the platform's remote-service marker; the remote transport is not part of
 * this program, so callers here use the bean.
 */
package com.goldgov.nortalin.remote.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyService {
    String serviceName();
}
