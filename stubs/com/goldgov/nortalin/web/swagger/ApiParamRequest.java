/*
 * Stand-in (stubs/) for the platform's parameter documentation (documentation only).
 */
package com.goldgov.nortalin.web.swagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiParamRequest {
    ApiField[] value();
}
