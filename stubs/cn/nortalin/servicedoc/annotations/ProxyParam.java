/*
 * Stand-in (stubs/) for the platform's service documentation annotations (documentation only).
 */
package cn.nortalin.servicedoc.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyParam {
    ProxyField[] value();
}
