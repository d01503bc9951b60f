/*
 * Stand-in (stubs/) for the platform's ValueMapList: the rows of a query.
 */
package com.goldgov.nortalin.service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ValueMapList extends ArrayList<ValueMap> {

    public List<Object> getValueList(String key) {
        return getValueList(key, Object.class);
    }

    public <T> List<T> getValueList(String key, Class<T> type) {
        return stream().map(row -> type.cast(row.get(key))).collect(Collectors.toList());
    }
}
