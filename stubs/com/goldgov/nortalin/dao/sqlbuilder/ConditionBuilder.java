/*
 * Stand-in (stubs/) for the platform's condition types used by SelectBuilder.
 */
package com.goldgov.nortalin.dao.sqlbuilder;

public class ConditionBuilder {

    public enum ConditionType {
        EQUALS, NOT_EQUALS, CONTAINS, IN
    }
}
