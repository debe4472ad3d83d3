/*
 * Stand-in for LitePal 1.x's DataSupport (not served by any registry): a small object store over Android's SQLite.
 * assets/litepal.xml names the database, its version and the mapped classes; each mapped class gets a table of its
 * own name with an id column and one column per field. Every value goes to SQLite as a parameter.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Saves and loads model objects by reflection through one SQLite database that database() opens on
 * first use. save writes each instance field as text, and find builds objects back from the rows.
 * Unlike LitePal, which maps field types to column types, every non-id field here is a text
 * column.
 */
public class DataSupport {
	private static SQLiteDatabase db;
	/** The application the database was opened for: a new one (a fresh install, as in each test) opens its own. */
	private static Context dbContext;

	public boolean save() {
		ContentValues values = new ContentValues();
		Field idField = null;
		try {
			for (Field f : fields(getClass())) {
				if (f.getName().equalsIgnoreCase("id"))
					idField = f;
				else {
					Object v = f.get(this);
					values.put(f.getName(), v == null ? null : String.valueOf(v));
				}
			}
			long id = idField == null ? 0 : ((Number) idField.get(this)).longValue();
			if (id > 0)
				return database().update(table(getClass()), values, "id = ?", new String[] { String.valueOf(id) }) > 0;
			id = database().insert(table(getClass()), null, values);
			if (idField != null && id > 0)
				idField.set(this, idField.getType() == int.class ? (Object) (int) id : (Object) id);
			return id > 0;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static ClusterQuery where(String... conditions) {
		return new ClusterQuery(conditions);
	}

	public static int delete(Class<?> modelClass, long id) {
		return database().delete(table(modelClass), "id = ?", new String[] { String.valueOf(id) });
	}

	public static int deleteAll(Class<?> modelClass, String... conditions) {
		if (conditions.length == 0)
			return database().delete(table(modelClass), null, null);
		return database().delete(table(modelClass), conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
	}

	static <T> List<T> find(Class<T> modelClass, String[] conditions) {
		List<T> list = new ArrayList<T>();
		Cursor c = query(modelClass, null, conditions);
		try {
			while (c.moveToNext()) {
				T item = modelClass.newInstance();
				for (Field f : fields(modelClass)) {
					String v = c.getString(c.getColumnIndexOrThrow(f.getName().equalsIgnoreCase("id") ? "id" : f.getName()));
					// Only String, int/Integer and long/Long fields are filled back; other field
					// types keep their defaults, whereas LitePal also reads types such as boolean,
					// float, double and Date.
					if (f.getType() == String.class)
						f.set(item, v);
					else if (v != null && (f.getType() == long.class || f.getType() == Long.class))
						f.set(item, Long.valueOf(v));
					else if (v != null && (f.getType() == int.class || f.getType() == Integer.class))
						f.set(item, Integer.valueOf(v));
				}
				list.add(item);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			c.close();
		}
		return list;
	}

	static int count(Class<?> modelClass, String[] conditions) {
		Cursor c = query(modelClass, new String[] { "count(*)" }, conditions);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	private static Cursor query(Class<?> modelClass, String[] columns, String[] conditions) {
		String where = conditions.length == 0 ? null : conditions[0];
		String[] args = conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
		return database().query(table(modelClass), columns, where, args, null, null, null);
	}

	private static String table(Class<?> modelClass) {
		return modelClass.getSimpleName().toLowerCase();
	}

	private static List<Field> fields(Class<?> modelClass) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : modelClass.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			f.setAccessible(true);
			list.add(f);
		}
		return list;
	}

	/** Opens the database that assets/litepal.xml describes, creating the tables of its mapped classes. */
	private static synchronized SQLiteDatabase database() {
		Context context = LitePalApplication.getContext();
		if (db != null && dbContext == context)
			return db;
		dbContext = context;
		String xml;
		try (InputStream in = context.getAssets().open("litepal.xml")) {
			xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (java.io.IOException e) {
			throw new IllegalStateException("assets/litepal.xml is missing", e);
		}
		final List<String> classes = new ArrayList<String>();
		Matcher m = Pattern.compile("<mapping\\s+class=\"([^\"]+)\"").matcher(xml);
		while (m.find())
			classes.add(m.group(1));
		String name = value(xml, "dbname");
		db = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null,
				Integer.parseInt(value(xml, "version"))) {
			@Override
			public void onCreate(SQLiteDatabase d) {
				try {
					for (String cls : classes) {
						StringBuilder sql = new StringBuilder("create table if not exists ")
								.append(table(Class.forName(cls))).append(" (id integer primary key autoincrement");
						for (Field f : fields(Class.forName(cls)))
							if (!f.getName().equalsIgnoreCase("id"))
								sql.append(", ").append(f.getName()).append(" text");
						d.execSQL(sql.append(")").toString());
					}
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
				// A version change drops every mapped table and recreates it empty, so stored rows
				// are lost, unlike LitePal, which alters tables and keeps their data.
				for (String cls : classes)
					d.execSQL("drop table if exists " + cls.substring(cls.lastIndexOf('.') + 1).toLowerCase());
				onCreate(d);
			}
		}.getWritableDatabase();
		return db;
	}

	private static String value(String xml, String tag) {
		Matcher m = Pattern.compile("<" + tag + "\\s+value=\"([^\"]+)\"").matcher(xml);
		if (!m.find())
			throw new IllegalStateException("litepal.xml has no " + tag);
		return m.group(1);
	}
}
