/*
 * Supplies random characters, singly or as a sized array, and tells whether it matches a type
 * string.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.random;

public interface RandomChar {
    char getChar();

    char[] getRandomChar(int size);

    boolean isType(String type);
}
