/*
 * Fills a list with active lesson names from one lesson_item query and opens LesonStep with the
 * tapped lesson's ident. idents and the adapter's names are filled in the same loop, so a list
 * position indexes both. Subclasses change only the filter, by overriding load.
 */
package com.brimevik.drawnumbers;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** The active lessons of one category (extra "ident"); a tap opens the lesson in LesonStep. */
public class LesonsList extends ListActivity {
    protected final List<Integer> idents = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches no seeded category, so the list is empty.
        load("category_ident=?", String.valueOf(getIntent().getIntExtra("ident", 0)));
    }

    protected void load(String where, String arg) {
        DbOpenHelper dbOpenHelper = new DbOpenHelper(this);
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        // where is pasted into the SQL and must hold exactly one ? for arg. Ordering by ident
        // keeps the row order stable.
        Cursor cursor = db.rawQuery("SELECT ident, name FROM lesson_item WHERE is_active=1 AND " + where
                + " ORDER BY ident", new String[] {arg});
        List<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            idents.add(cursor.getInt(0));
            names.add(cursor.getString(1));
        }
        cursor.close();
        dbOpenHelper.close();
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(this, LesonStep.class);
        intent.putExtra("ident", idents.get(position));
        startActivity(intent);
    }
}
