/*
 * Stand-in (stubs/) for the platform's entity definition: one table, its columns under their bean
 * keys (the camelCase of the snake_case column, account_id -> accountId, app_o_s -> appOS) and its
 * id column.
 */
package com.goldgov.nortalin.dao.definition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeanEntityDef {

    private final String tableName;
    private final String idColumn;
    private final Map<String, String> columnsByAlias = new LinkedHashMap<>();

    public BeanEntityDef(String tableName, String idColumn, Iterable<String> columns) {
        this.tableName = tableName;
        this.idColumn = idColumn;
        for (String column : columns) {
            columnsByAlias.put(toAlias(column), column);
        }
    }

    private static String toAlias(String column) {
        StringBuilder alias = new StringBuilder();
        for (String word : column.split("_")) {
            alias.append(alias.length() == 0 ? word : word.substring(0, 1).toUpperCase() + word.substring(1));
        }
        return alias.toString();
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdColumn() {
        return idColumn;
    }

    public String getIdAlias() {
        return toAlias(idColumn);
    }

    /** Every bean key, in table order. */
    public List<String> getAliases() {
        return new ArrayList<>(columnsByAlias.keySet());
    }

    /** Bean key -> column, in table order. */
    public Map<String, String> getColumnsByAlias() {
        return columnsByAlias;
    }
}
