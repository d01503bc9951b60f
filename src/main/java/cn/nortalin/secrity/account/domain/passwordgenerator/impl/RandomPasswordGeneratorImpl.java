/*
 * Builds a random initial password whose length lies between the configured minimum and maximum,
 * asking each enabled complexity class for at least one character. getRandomChar maps rule codes
 * to character sources, and generate splits the length among them in shuffled order. A final
 * Fisher-Yates pass then mixes the grouped characters.
 */
package cn.nortalin.secrity.account.domain.passwordgenerator.impl;

import cn.nortalin.secrity.account.config.AccountProperties;
import cn.nortalin.secrity.account.domain.passwordgenerator.PasswordGenerator;
import cn.nortalin.secrity.account.domain.passwordgenerator.random.RandomChar;
import cn.nortalin.secrity.account.domain.passwordgenerator.random.impl.LowerLetterRandomChar;
import cn.nortalin.secrity.account.domain.passwordgenerator.random.impl.NumberRandomChar;
import cn.nortalin.secrity.account.domain.passwordgenerator.random.impl.SpecialRandomChar;
import cn.nortalin.secrity.account.domain.passwordgenerator.random.impl.UpperLetterRandomChar;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.springframework.stereotype.Service;

@Service
public class RandomPasswordGeneratorImpl implements PasswordGenerator {

    private Integer RANDOM = AccountProperties.INIT_PASSWORD_MODE_RANDOM;

    /**
     * Each class is added at most once, in the fixed order lower, upper, number, special, whatever
     * the order or repeats in rules.
     */
    public static List<RandomChar> getRandomChar(Integer[] rules){
        List<RandomChar> randomChars = new ArrayList<>();
        List<Integer> ruleList = Arrays.asList(rules);
        if(ruleList.contains(AccountProperties.PASSWORD_COMPLEXTY_LETTER_LOWERCASE)){
            randomChars.add(new LowerLetterRandomChar());
        }
        if(ruleList.contains(AccountProperties.PASSWORD_COMPLEXTY_LETTER_UPPER)){
            randomChars.add(new UpperLetterRandomChar());
        }
        if(ruleList.contains(AccountProperties.PASSWORD_COMPLEXTY_NUMBER)){
            randomChars.add(new NumberRandomChar());
        }
        if(ruleList.contains(AccountProperties.PASSWORD_COMPLEXTY_SPECIAL)){
            randomChars.add(new SpecialRandomChar());
        }
        return randomChars;
    }
    @Override
    public String generate(AccountProperties accountProperties) {
        Random random = new SecureRandom();
        Integer minLength = accountProperties.getPasswordStrength().getMinLength();
        Integer maxLength = accountProperties.getPasswordStrength().getMaxLength();
        List<RandomChar> randomCharRules = getRandomChar(accountProperties.getPasswordStrength().getComplexityRule());

        // Every class needs one character, so a minLength below the class count is rejected. An
        // empty rule list yields an empty password.
        if(minLength < randomCharRules.size()){
            throw new RuntimeException("密码最小长度不能小于设置的规则数量");
        }

        // Uniform in [minLength, maxLength]; a maxLength below minLength makes nextInt throw
        // IllegalArgumentException.
        int length = random.nextInt(maxLength - minLength + 1) + minLength;
        Collections.shuffle(randomCharRules, random);
        StringBuilder builder = new StringBuilder();
        for(int i=0; i < randomCharRules.size(); i++){
            int randomLen;
            if(i == randomCharRules.size() - 1){
                randomLen = length - builder.length();
            }else{
                // Asks for 1 up to the remaining length minus one per later class. With length 8
                // and three classes, the first gets 1 to 6, say 3, the second 1 to 4, say 2, and
                // the last takes the remaining 3.
                randomLen = (int) (random.nextDouble() * (length - builder.length() - randomCharRules.size() + i + 1))+1 ;
            }
            builder.append(randomCharRules.get(i).getRandomChar(randomLen));
        }
        char[] chars = builder.toString().toCharArray();
        // Until this shuffle, characters sit grouped by class.
        shuffle(chars,random);
        return new String(chars);
    }

    @Override
    public boolean supported(Integer configType) {
        return RANDOM.equals(configType);
    }

    /**
     * Fisher-Yates in place: each position, from the end down, swaps with a random index at or
     * below it.
     */
    public static void shuffle(char[] arr, Random rnd) {
        int size = arr.length;
        for (int i=size; i>1; i--){
            swap(arr, i-1, rnd.nextInt(i));
        }
    }
    private static void swap(char[] arr, int i, int j) {
        char tmp = arr[i];
        arr[i] = arr[j];
        arr[j] = tmp;
    }
}
