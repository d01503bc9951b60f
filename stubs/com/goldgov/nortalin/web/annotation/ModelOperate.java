/*
 * Stand-in (stubs/) for the platform's operation marker on controller methods (documentation only).
 */
package com.goldgov.nortalin.web.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModelOperate {
    String name();
}
