/*
 * Stand-in for LitePal (org.litepal.guolindev:core, not served): stores the app's LitePalSupport
 * classes in SQLite, one table per class and one column per field, created when first used. The
 * database name comes from assets/litepal.xml (<dbname value="..."/>).
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LitePal {
    /** The row id column; kept apart from the classes' own fields. */
    static final String ID = "lp_base_obj_id";
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> TABLES = new HashSet<>();

    private LitePal() {
    }

    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (context == app && helper != null) {
            return;
        }
        context = app;
        TABLES.clear();
        // Unlike LitePal, which reads the version and mapped classes from litepal.xml and alters
        // tables when the version rises, this stub fixes the version at 1, and tables are made
        // only by table() with CREATE TABLE IF NOT EXISTS. A field added to a class later
        // therefore gets no column in a table that already exists.
        helper = new SQLiteOpenHelper(app, dbName(app), null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> cls) {
        return query(cls, new String[0]);
    }

    public static <T> T find(Class<T> cls, long id) {
        // LitePal keys its rows by a column named id. Here the key column is ID, so a where clause
        // written for LitePal's id column does not name the key in this stub.
        List<T> list = query(cls, new String[]{ID + " = ?", String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Synchronized: the transaction holds the database's connection, and store() takes this lock (table()) inside it. */
    public static synchronized void saveAll(Collection<? extends LitePalSupport> items) {
        if (items == null) {
            return;
        }
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (LitePalSupport item : items) {
                store(item);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static int delete(Class<?> cls, long id) {
        return getDatabase().delete(table(cls), ID + " = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        String where = conditions.length == 0 ? null : conditions[0];
        String[] args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return getDatabase().delete(table(cls), where, args);
    }

    /** Used by LitePalSupport.save(). */
    public static boolean store(LitePalSupport item) {
        SQLiteDatabase db = getDatabase();
        String table = table(item.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(item.getClass())) {
                put(values, f.getName(), f.get(item));
            }
            Field idField = LitePalSupport.class.getDeclaredField("baseObjId");
            idField.setAccessible(true);
            long id = idField.getLong(item);
            if (id > 0) {
                return db.update(table, values, ID + " = ?", new String[]{String.valueOf(id)}) > 0;
            }
            long newId = db.insert(table, null, values);
            if (newId < 0) {
                return false;
            }
            idField.setLong(item, newId);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like LitePal, a class without a no-argument constructor is built through its shortest one, given default values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> best = null;
        for (java.lang.reflect.Constructor<?> ctor : cls.getDeclaredConstructors()) {
            if (best == null || ctor.getParameterTypes().length < best.getParameterTypes().length) {
                best = ctor;
            }
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i] == boolean.class ? Boolean.FALSE : types[i] == char.class ? Character.valueOf((char) 0)
                    : types[i].isPrimitive() ? read0(types[i]) : null;
        }
        best.setAccessible(true);
        return (T) best.newInstance(values);
    }

    private static Object read0(Class<?> primitive) {
        if (primitive == long.class) {
            return 0L;
        } else if (primitive == float.class) {
            return 0f;
        } else if (primitive == double.class) {
            return 0d;
        } else if (primitive == short.class) {
            return (short) 0;
        } else if (primitive == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    static <T> List<T> query(Class<T> cls, String[] conditions) {
        String where = conditions.length == 0 ? null : conditions[0];
        String[] args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> out = new ArrayList<>();
        Cursor c = getDatabase().query(table(cls), null, where, args, null, null, ID);
        try {
            List<Field> fields = fields(cls);
            Field idField = LitePalSupport.class.getDeclaredField("baseObjId");
            idField.setAccessible(true);
            while (c.moveToNext()) {
                T obj = newInstance(cls);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(obj, read(c, i, f.getType()));
                    }
                }
                if (obj instanceof LitePalSupport) {
                    idField.setLong(obj, c.getLong(c.getColumnIndex(ID)));
                }
                out.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return out;
    }

    private static synchronized String table(Class<?> cls) {
        String name = cls.getSimpleName().toLowerCase();
        if (TABLES.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                Column col = f.getAnnotation(Column.class);
                if (col != null) {
                    if (col.unique()) {
                        sql.append(" UNIQUE");
                    }
                    if (!col.nullable()) {
                        sql.append(" NOT NULL");
                    }
                    if (!col.defaultValue().isEmpty()) {
                        sql.append(" DEFAULT '").append(col.defaultValue().replace("'", "''")).append('\'');
                    }
                }
            }
            getDatabase().execSQL(sql.append(')').toString());
        }
        return name;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || (col != null && col.ignore())
                        || !seen.add(f.getName().toLowerCase())) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Other field types that LitePal stores, such as java.util.Date, get no column here.
        // fields() drops them, so they are neither saved nor read back.
        return null;
    }

    private static void put(ContentValues v, String key, Object value) {
        if (value == null) {
            v.putNull(key);
        } else if (value instanceof Boolean) {
            v.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number) {
            if (value instanceof Float || value instanceof Double) {
                v.put(key, ((Number) value).doubleValue());
            } else {
                v.put(key, ((Number) value).longValue());
            }
        } else {
            v.put(key, value.toString());
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(i);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        return c.getDouble(i);
    }

    private static String dbName(Context ctx) {
        try {
            InputStream in = ctx.getAssets().open("litepal.xml");
            try {
                Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
                Matcher m = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"").matcher(s.hasNext() ? s.next() : "");
                if (m.find()) {
                    String name = m.group(1);
                    return name.endsWith(".db") ? name : name + ".db";
                }
            } finally {
                in.close();
            }
        } catch (java.io.IOException ignored) {
            // no litepal.xml: the default name
        }
        // LitePal itself fails when litepal.xml is missing or defines no dbname, while this stub
        // quietly falls back to litepal.db.
        return "litepal.db";
    }
}
