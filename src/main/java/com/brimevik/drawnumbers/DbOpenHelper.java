/*
 * Keeps the lessons schema and its seed data as SQL strings that SQLiteOpenHelper runs once, when
 * the database file does not exist yet. Activities open a helper, query through
 * getReadableDatabase and close it; createDataBase lets a caller force that creation early. Rows
 * link through lesson_item.category_ident, lesson_step.item_ident and step_frame.step_id.
 */
package com.brimevik.drawnumbers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The lessons database: categories, lessons, their steps and the steps' frames. It is created
 * with a few rows on first use; drawables named by the rows (cat_N_icon, i_N_image) ship in res.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "lessons.db";
    /**
     * The statements run in array order, so each CREATE runs before the INSERT into its table. The
     * count columns are stored, not computed, and must match the rows: Numbers has items_count 2
     * for items One and Two, and One has steps_count 2 for steps 1 and 2.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE lesson_category (ident INTEGER PRIMARY KEY, name TEXT, items_count INTEGER, is_active INTEGER)",
        "CREATE TABLE lesson_item (ident INTEGER PRIMARY KEY, category_ident INTEGER, name TEXT, description TEXT,"
            + " steps_count INTEGER, is_favorite INTEGER DEFAULT 0, is_base INTEGER, is_active INTEGER)",
        "CREATE TABLE lesson_step (id INTEGER PRIMARY KEY, item_ident INTEGER, step_number INTEGER, description TEXT,"
            + " sort_order INTEGER, frames_count INTEGER, is_active INTEGER)",
        "CREATE TABLE step_frame (id INTEGER PRIMARY KEY, step_id INTEGER, sort_order INTEGER, image TEXT, is_active INTEGER)",
        "INSERT INTO lesson_category VALUES (1, 'Numbers', 2, 1), (2, 'Animals', 1, 1), (3, 'Empty', 0, 1)",
        "INSERT INTO lesson_item VALUES (1, 1, 'One', 'Draw the number one', 2, 0, 1, 1),"
            + " (2, 1, 'Two', 'Draw the number two', 1, 0, 1, 1), (3, 2, 'Cat', 'Draw a cat', 1, 0, 0, 1)",
        "INSERT INTO lesson_step VALUES (1, 1, 1, 'A straight line down', 1, 1, 1), (2, 1, 2, 'A short stroke on top', 2, 1, 1),"
            + " (3, 2, 1, 'A curve and a base line', 1, 1, 1), (4, 3, 1, 'A circle for the head', 1, 1, 1)",
        "INSERT INTO step_frame VALUES (1, 1, 1, 'i_1_image', 1), (2, 2, 1, 'i_1_image', 1), (3, 3, 1, 'i_2_image', 1),"
            + " (4, 4, 1, 'i_1_image', 1)",
    };

    public DbOpenHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /** Makes sure the database file and its rows exist. */
    public void createDataBase() {
        // Opening for writing runs onCreate on a fresh install. The handle is closed at once
        // because only that side effect is wanted.
        getWritableDatabase().close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so a failing statement leaves no
        // partly seeded database.
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
