/*
 * Supplies the 26 uppercase ASCII letters under the type name uppercase.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.random.impl;

public class UpperLetterRandomChar extends AbstractRandomChar {

    public UpperLetterRandomChar() {
        super("uppercase", "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }
}
