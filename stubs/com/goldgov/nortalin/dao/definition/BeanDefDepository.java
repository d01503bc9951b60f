/*
 * Stand-in (stubs/) for the platform's entity repository: an entity code is a table name, and its
 * columns and primary key are read from the database's own metadata.
 */
package com.goldgov.nortalin.dao.definition;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.springframework.stereotype.Component;

@Component
public class BeanDefDepository {

    private final DataSource dataSource;
    private final Map<String, BeanEntityDef> entityDefs = new ConcurrentHashMap<>();

    public BeanDefDepository(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public BeanEntityDef getEntityDef(String entityCode) {
        return entityDefs.computeIfAbsent(entityCode, this::readEntityDef);
    }

    private BeanEntityDef readEntityDef(String table) {
        try (Connection connection = dataSource.getConnection()) {
            DatabaseMetaData metaData = connection.getMetaData();
            List<String> columns = new ArrayList<>();
            try (ResultSet rs = metaData.getColumns(null, null, table, null)) {
                while (rs.next()) {
                    columns.add(rs.getString("COLUMN_NAME").toLowerCase());
                }
            }
            String idColumn = null;
            try (ResultSet rs = metaData.getPrimaryKeys(null, null, table)) {
                if (rs.next()) {
                    idColumn = rs.getString("COLUMN_NAME").toLowerCase();
                }
            }
            if (columns.isEmpty() || idColumn == null) {
                throw new IllegalStateException("No table with a primary key: " + table);
            }
            return new BeanEntityDef(table, idColumn, columns);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
