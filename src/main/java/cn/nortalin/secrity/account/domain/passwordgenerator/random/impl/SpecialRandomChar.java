/*
 * Supplies 25 punctuation characters under the type name special.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.random.impl;

public class SpecialRandomChar extends AbstractRandomChar {

    public SpecialRandomChar() {
        super("special", "!@#$%^&*()-_=+[]{};:,.<>?");
    }
}
