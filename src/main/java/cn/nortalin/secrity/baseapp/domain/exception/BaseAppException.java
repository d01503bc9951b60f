/*
 * Unchecked exception whose message is resolved from a message key and its arguments through
 * MessageUtils.
 */
package cn.nortalin.secrity.baseapp.domain.exception;

import com.goldgov.nortalin.utils.MessageUtils;

public class BaseAppException extends RuntimeException{

    public BaseAppException(String message,String... arg) {
        super(MessageUtils.getMessage(message,arg));
    }
}
