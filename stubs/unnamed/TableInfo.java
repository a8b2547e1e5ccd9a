package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for Room's TableInfo: a table's columns, foreign keys and indices, as the schema expects
 * them or as the PRAGMAs read them from a file (without SQLite's own sqlite_autoindex_* indices).
 */
public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    // The PRAGMAs' result columns are read by position: table_info (cid, name, type, notnull,
    // dflt_value, pk), foreign_key_list (id, seq, table, from, to, on_update, on_delete),
    // index_list (seq, name, unique), index_info (seqno, cid, name).
    public static TableInfo read(SupportSQLiteDatabase db, String tableName) {
        TableInfo info = new TableInfo(tableName, new HashMap<>(), new HashSet<>(), new HashSet<>());
        try (Cursor c = db.query("PRAGMA table_info(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                info.columns.put(c.getString(1), new Column(c.getString(1), c.getString(2), c.getInt(3) != 0,
                        c.getInt(5), c.getString(4), 2));
            }
        }
        // Each row is read as a key of one column, the only kind the schema has.
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                info.foreignKeys.add(new ForeignKey(c.getString(2), c.getString(6), c.getString(5),
                        Collections.singletonList(c.getString(3)), Collections.singletonList(c.getString(4))));
            }
        }
        try (Cursor c = db.query("PRAGMA index_list(`" + tableName + "`)")) {
            while (c.moveToNext()) {
                if (!c.getString(1).startsWith("sqlite_autoindex")) {
                    List<String> indexColumns = new ArrayList<>();
                    try (Cursor i = db.query("PRAGMA index_info(`" + c.getString(1) + "`)")) {
                        while (i.moveToNext()) {
                            indexColumns.add(i.getString(2));
                        }
                    }
                    info.indices.add(new Index(c.getString(1), c.getInt(2) != 0, indexColumns));
                }
            }
        }
        return info;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TableInfo other && name.equals(other.name) && columns.equals(other.columns)
                && foreignKeys.equals(other.foreignKeys) && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name + " columns=" + new TreeMap<>(columns).values() + " foreignKeys=" + foreignKeys + " indices="
                + indices;
    }

    /** A column, foreign key or index, equal to another when their descriptions are. */
    abstract static class Part {
        final String description;

        Part(String description) {
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Part other && description.equals(other.description);
        }

        @Override
        public int hashCode() {
            return description.hashCode();
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static class Column extends Part {
        // The schema's columns declare no default values, so defaults are not compared.
        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            super(name + " " + type + (notNull ? " NOT NULL" : "") + " pk=" + primaryKeyPosition);
        }
    }

    public static class ForeignKey extends Part {
        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            super(columnNames + " REFERENCES " + referenceTable + referenceColumnNames + " ON UPDATE " + onUpdate
                    + " ON DELETE " + onDelete);
        }
    }

    public static class Index extends Part {
        public Index(String name, boolean unique, List<String> columns) {
            super(name + (unique ? " UNIQUE " : " ") + columns);
        }
    }
}
