/*
 * Unchecked account error whose message key and arguments are resolved by MessageUtils.getMessage.
 */
package cn.nortalin.secrity.account.domain.exception;

import com.goldgov.nortalin.utils.MessageUtils;

public class BaseAccountException extends RuntimeException{

    public BaseAccountException(String message,String... arg) {
        super(MessageUtils.getMessage(message, arg));
    }
}
