/*
 * Stand-in (stubs/) for the platform's query class contract: builds a query from parameters.
 */
package com.goldgov.nortalin.dao.query;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;

import java.util.Map;

public interface QueryCreator {

    QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository);
}
