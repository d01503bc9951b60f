/*
 * Stand-in (stubs/) for the platform's MessageUtils: resolves a message key through the program's
 * message sources in the current locale; text that is no key comes back as it is.
 */
package com.goldgov.nortalin.utils;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

public class MessageUtils {

    public static String getMessage(String code, Object... args) {
        for (MessageSource source : SpringBeanUtils.applicationContext.getBeansOfType(MessageSource.class).values()) {
            String message = source.getMessage(code, args, null, LocaleContextHolder.getLocale());
            if (message != null) {
                return message;
            }
        }
        return code;
    }
}
