/*
 * Stand-in (stubs/) for the platform's built query: the entity, a WHERE clause with JDBC
 * placeholders, its parameters in order, and an ORDER BY clause.
 */
package com.goldgov.nortalin.dao.query;

import com.goldgov.nortalin.dao.definition.BeanEntityDef;

import java.util.List;

public class QuerySupport {

    private final BeanEntityDef entityDef;
    private final String where;
    private final List<Object> params;
    private final String orderBy;

    public QuerySupport(BeanEntityDef entityDef, String where, List<Object> params, String orderBy) {
        this.entityDef = entityDef;
        this.where = where;
        this.params = params;
        this.orderBy = orderBy;
    }

    public BeanEntityDef getEntityDef() {
        return entityDef;
    }

    /** Empty, or " WHERE ..." */
    public String getWhere() {
        return where;
    }

    public List<Object> getParams() {
        return params;
    }

    /** Empty, or " ORDER BY ..." */
    public String getOrderBy() {
        return orderBy;
    }
}
