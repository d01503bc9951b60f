/*
 * Stand-in (stubs/) for the platform's BeanDefUtils: field filters for DefaultService.list.
 */
package com.goldgov.nortalin.utils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class BeanDefUtils {

    /** Keeps the fields whose bean key is one of the aliases. */
    public static List<String> includeAliasField(List<String> fieldList, String... aliases) {
        List<String> included = Arrays.asList(aliases);
        return fieldList.stream().filter(included::contains).collect(Collectors.toList());
    }
}
