package cn.nortalin.secrity.baseapp.utils;

import java.security.SecureRandom;

import org.apache.commons.lang3.RandomStringUtils;

public class RandomValueUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Letters and digits from a secure random source, for app keys and secrets.
     */
    public static String randomAlphanumeric(int count) {
        return RandomStringUtils.random(count, 0, 0, true, true, null, RANDOM);
    }
}
