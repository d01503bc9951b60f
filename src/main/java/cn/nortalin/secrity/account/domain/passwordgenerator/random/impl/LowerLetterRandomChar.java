/*
 * Supplies the 26 lowercase ASCII letters under the type name lowercase.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.random.impl;

public class LowerLetterRandomChar extends AbstractRandomChar {

    public LowerLetterRandomChar() {
        super("lowercase", "abcdefghijklmnopqrstuvwxyz");
    }
}
