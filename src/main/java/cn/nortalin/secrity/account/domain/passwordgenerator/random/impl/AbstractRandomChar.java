/*
 * Draws characters uniformly from one fixed set per subclass, using one SecureRandom shared by all
 * instances; callers pick a subclass by its type name through isType.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.random.impl;

import cn.nortalin.secrity.account.domain.passwordgenerator.random.RandomChar;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Draws characters at random from one character class, named by its type.
 */
public abstract class AbstractRandomChar implements RandomChar {

    private static final Random RANDOM = new SecureRandom();

    private final String type;
    private final String chars;

    protected AbstractRandomChar(String type, String chars) {
        this.type = type;
        this.chars = chars;
    }

    @Override
    public char getChar() {
        // nextInt(length) gives an index from 0 to length-1, so each character is equally likely;
        // an empty set would make nextInt throw.
        return chars.charAt(RANDOM.nextInt(chars.length()));
    }

    @Override
    public char[] getRandomChar(int size) {
        // A size of 0 gives an empty array, and a negative size throws.
        char[] randomChars = new char[size];
        for (int i = 0; i < size; i++) {
            randomChars[i] = getChar();
        }
        return randomChars;
    }

    @Override
    public boolean isType(String type) {
        // Exact, case-sensitive match on the type name.
        return this.type.equals(type);
    }
}
