/*
 * Stand-in (stubs/) for the platform's ValueMap: a map of bean keys to values with typed reads.
 */
package com.goldgov.nortalin.service;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ValueMap extends HashMap<String, Object> {

    public ValueMap() {
    }

    public ValueMap(Map<String, Object> map) {
        super(map);
    }

    public void setValue(String key, Object value) {
        put(key, value);
    }

    public String getValueAsString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /** null for a missing or empty value. */
    public Integer getValueAsInteger(String key) {
        Object value = get(key);
        if (value == null || "".equals(value)) {
            return null;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
    }

    /** 0 for a missing or empty value. */
    public int getValueAsInt(String key) {
        Integer value = getValueAsInteger(key);
        return value == null ? 0 : value;
    }

    public Date getValueAsDate(String key) {
        return (Date) get(key);
    }
}
