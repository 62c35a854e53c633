/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Table and column layout of a model class, read from @Table and @Column. */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TableInfo {

    private static final Map<Class<?>, TableInfo> sTableInfos = new HashMap<>();
    private static final Set<Class<?>> sCreatedTables = new HashSet<>();

    private final Class<? extends Model> mType;
    private final String mTableName;
    private final String mIdName;
    private final Map<String, Field> mColumns = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        mType = type;
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table annotation");
        }
        mTableName = table.name();
        mIdName = table.id();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                sqlType(field.getType());
                field.setAccessible(true);
                mColumns.put(column.name().isEmpty() ? field.getName() : column.name(), field);
            }
        }
    }

    /** The layout of a model class; its table is created when this database does not have it yet. */
    public static synchronized TableInfo get(Class<? extends Model> type) {
        TableInfo info = sTableInfos.get(type);
        if (info == null) {
            info = new TableInfo(type);
            sTableInfos.put(type, info);
        }
        if (sCreatedTables.add(type)) {
            try {
                ActiveAndroid.getDatabase().execSQL(info.createTableSql());
            } catch (RuntimeException e) {
                sCreatedTables.remove(type);
                throw e;
            }
        }
        return info;
    }

    static synchronized void clearCreatedTables() {
        sCreatedTables.clear();
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    private String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(mTableName))
                .append(" (").append(quote(mIdName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : mColumns.entrySet()) {
            sql.append(", ").append(quote(column.getKey())).append(' ')
                    .append(sqlType(column.getValue().getType()));
        }
        return sql.append(')').toString();
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        throw new IllegalArgumentException("Unsupported column type " + type.getName());
    }

    ContentValues toContentValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : mColumns.entrySet()) {
                String name = column.getKey();
                Object value = column.getValue().get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds a model from the cursor's current row; columns the cursor lacks keep their defaults. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T load(Cursor cursor) {
        try {
            Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            int idIndex = cursor.getColumnIndex(mIdName);
            if (idIndex >= 0 && !cursor.isNull(idIndex)) {
                model.setId(cursor.getLong(idIndex));
            }
            for (Map.Entry<String, Field> column : mColumns.entrySet()) {
                int index = cursor.getColumnIndex(column.getKey());
                if (index < 0) {
                    continue;
                }
                Field field = column.getValue();
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getLong(index) != 0);
                } else if (type == Date.class) {
                    field.set(model, new Date(cursor.getLong(index)));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == byte[].class) {
                    field.set(model, cursor.getBlob(index));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return (T) model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + mType.getName(), e);
        }
    }
}
