/*
 * Stand-in (stubs/) for the platform's DefaultService: runs the project's queries and the plain
 * insert, update, delete and read by id through JDBC on the program's DataSource. Map keys are bean
 * keys; keys that are no column of the entity are not stored.
 */
package com.goldgov.nortalin.service;

import com.goldgov.nortalin.dao.definition.BeanDefDepository;
import com.goldgov.nortalin.dao.definition.BeanEntityDef;
import com.goldgov.nortalin.dao.query.QueryCreator;
import com.goldgov.nortalin.dao.query.QuerySupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

public class DefaultService {

    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private BeanDefDepository beanDefDepository;
    @Autowired
    private ApplicationContext applicationContext;

    public QuerySupport getQuery(Class<? extends QueryCreator> queryClass, Map<String, Object> paramMap) {
        return applicationContext.getBean(queryClass).createQuery(paramMap, beanDefDepository);
    }

    public boolean exist(QuerySupport query) {
        return count(query) > 0;
    }

    public Serializable add(String entityCode, Map<String, Object> data) {
        return add(entityCode, data, true);
    }

    /** With generateId the id key gets a new UUID; otherwise the caller's id is stored. */
    public Serializable add(String entityCode, Map<String, Object> data, boolean generateId) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(entityCode);
        if (generateId) {
            data.put(entityDef.getIdAlias(), UUID.randomUUID().toString().replace("-", ""));
        }
        Map<String, Object> row = toColumns(entityDef, data);
        jdbcTemplate.update("INSERT INTO " + entityDef.getTableName() + " (" + String.join(", ", row.keySet())
                + ") VALUES (" + String.join(", ", Collections.nCopies(row.size(), "?")) + ")", row.values().toArray());
        return (Serializable) data.get(entityDef.getIdAlias());
    }

    /** Updates the columns of the keys present, in the row named by the id key. */
    public void update(String entityCode, Map<String, Object> data) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(entityCode);
        Map<String, Object> row = toColumns(entityDef, data);
        Object id = row.remove(entityDef.getIdColumn());
        if (row.isEmpty()) {
            return;
        }
        List<Object> args = new ArrayList<>(row.values());
        args.add(id);
        jdbcTemplate.update("UPDATE " + entityDef.getTableName() + " SET " + String.join(" = ?, ", row.keySet())
                + " = ? WHERE " + entityDef.getIdColumn() + " = ?", args.toArray());
    }

    public void delete(String entityCode, Serializable[] ids) {
        if (ids.length == 0) {
            return;
        }
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(entityCode);
        jdbcTemplate.update("DELETE FROM " + entityDef.getTableName() + " WHERE " + entityDef.getIdColumn()
                + " IN (" + String.join(", ", Collections.nCopies(ids.length, "?")) + ")", (Object[]) ids);
    }

    /** The row with this id, or null. */
    public <T extends Map<String, Object>> T getForBean(String entityCode, Serializable id, Supplier<T> creator) {
        BeanEntityDef entityDef = beanDefDepository.getEntityDef(entityCode);
        QuerySupport query = new QuerySupport(entityDef, " WHERE " + entityDef.getIdColumn() + " = ?",
                Collections.singletonList(id), "");
        List<T> rows = select(query, entityDef.getAliases(), null, creator);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T extends Map<String, Object>> List<T> listForBean(QuerySupport query, Supplier<T> creator) {
        return listForBean(query, null, creator);
    }

    /** With a page, only its rows, and the page gets the total count. */
    public <T extends Map<String, Object>> List<T> listForBean(QuerySupport query, Page page, Supplier<T> creator) {
        return select(query, query.getEntityDef().getAliases(), page, creator);
    }

    /** Rows holding only the keys that the field filter keeps. */
    public ValueMapList list(QuerySupport query, UnaryOperator<List<String>> fieldFilter) {
        List<String> aliases = fieldFilter.apply(query.getEntityDef().getAliases());
        ValueMapList list = new ValueMapList();
        list.addAll(select(query, aliases, null, ValueMap::new));
        return list;
    }

    private long count(QuerySupport query) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + query.getEntityDef().getTableName() + query.getWhere(),
                Long.class, query.getParams().toArray());
    }

    private <T extends Map<String, Object>> List<T> select(QuerySupport query, List<String> aliases, Page page, Supplier<T> creator) {
        Map<String, String> columns = query.getEntityDef().getColumnsByAlias();
        List<String> selected = new ArrayList<>();
        aliases.forEach(alias -> selected.add(columns.get(alias)));
        String sql = "SELECT " + String.join(", ", selected) + " FROM " + query.getEntityDef().getTableName()
                + query.getWhere() + query.getOrderBy();
        List<Object> args = new ArrayList<>(query.getParams());
        if (page != null) {
            page.setTotalCount(count(query));
            sql += " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
            args.add((page.getCurrentPage() - 1) * page.getPageSize());
            args.add(page.getPageSize());
        }
        return jdbcTemplate.query(sql, (rs, rowNum) -> {
            T bean = creator.get();
            for (int i = 0; i < aliases.size(); i++) {
                bean.put(aliases.get(i), rs.getObject(i + 1));
            }
            return bean;
        }, args.toArray());
    }

    private static Map<String, Object> toColumns(BeanEntityDef entityDef, Map<String, Object> data) {
        Map<String, Object> row = new LinkedHashMap<>();
        entityDef.getColumnsByAlias().forEach((alias, column) -> {
            if (data.containsKey(alias)) {
                row.put(column, data.get(alias));
            }
        });
        return row;
    }
}
