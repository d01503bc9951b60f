/*
 * Stand-in (stubs/) for the platform's SelectBuilder. A condition whose parameter is absent, null,
 * empty text or an empty array or collection is left out, and so is a group left empty; values go
 * in as JDBC parameters. A group joins its parent with AND.
 */
package com.goldgov.nortalin.dao.sqlbuilder;

import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.springframework.util.ObjectUtils;

public class SelectBuilder {

    private final BeanEntityDef entityDef;
    private final Map<String, Object> paramMap;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> orders = new ArrayList<>();

    public SelectBuilder(BeanEntityDef entityDef, Map<String, Object> paramMap) {
        this.entityDef = entityDef;
        this.paramMap = paramMap;
        groups.push(new Group("AND"));
    }

    public SelectBuilder where(String column, ConditionBuilder.ConditionType type, String param) {
        return and(column, type, param);
    }

    public SelectBuilder and(String column, ConditionBuilder.ConditionType type, String param) {
        return add("AND", column, type, param);
    }

    public SelectBuilder or(String column, ConditionBuilder.ConditionType type, String param) {
        return add("OR", column, type, param);
    }

    public SelectBuilder groupBegin(String column, ConditionBuilder.ConditionType type, String param) {
        groups.push(new Group("AND"));
        return and(column, type, param);
    }

    public SelectBuilder groupEnd() {
        Group group = groups.pop();
        if (!group.sql.isEmpty()) {
            groups.peek().append(group.connector, "(" + group.sql + ")", group.params);
        }
        return this;
    }

    public Order orderBy() {
        return new Order();
    }

    public QuerySupport build() {
        Group root = groups.getLast();
        return new QuerySupport(entityDef, root.sql.isEmpty() ? "" : " WHERE " + root.sql, root.params,
                orders.isEmpty() ? "" : " ORDER BY " + String.join(", ", orders));
    }

    private SelectBuilder add(String connector, String column, ConditionBuilder.ConditionType type, String param) {
        Object value = paramMap.get(param);
        if (ObjectUtils.isEmpty(value)) {
            return this;
        }
        switch (type) {
            case EQUALS:
                groups.peek().append(connector, column + " = ?", Collections.singletonList(value));
                break;
            case NOT_EQUALS:
                groups.peek().append(connector, column + " <> ?", Collections.singletonList(value));
                break;
            case CONTAINS:
                groups.peek().append(connector, column + " LIKE ?", Collections.singletonList("%" + value + "%"));
                break;
            default:
                List<Object> values = value instanceof Collection
                        ? new ArrayList<>((Collection<?>) value) : Arrays.asList(ObjectUtils.toObjectArray(value));
                groups.peek().append(connector, column + " IN (" + String.join(", ", Collections.nCopies(values.size(), "?")) + ")", values);
        }
        return this;
    }

    private static class Group {
        private final String connector;
        private String sql = "";
        private final List<Object> params = new ArrayList<>();

        Group(String connector) {
            this.connector = connector;
        }

        void append(String connector, String condition, List<Object> values) {
            sql = sql.isEmpty() ? condition : sql + " " + connector + " " + condition;
            params.addAll(values);
        }
    }

    public class Order {
        public Order desc(String column) {
            orders.add(column + " DESC");
            return this;
        }
    }
}
