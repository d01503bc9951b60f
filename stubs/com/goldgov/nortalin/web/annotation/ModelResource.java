/*
 * Stand-in (stubs/) for the platform's resource marker on controllers (documentation only).
 */
package com.goldgov.nortalin.web.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModelResource {
}
