/*
 * Supplies the ten decimal digits under the type name number.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.random.impl;

public class NumberRandomChar extends AbstractRandomChar {

    public NumberRandomChar() {
        super("number", "0123456789");
    }
}
