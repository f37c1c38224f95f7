/*
 * Lists the names of active lessons with is_base 0 whose image file is not in the images folder.
 * The query, one existence check per row and the cleanup all happen once in onCreate, so the list
 * does not change while the screen stays open.
 */
package com.brimevik.drawnumbers;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The lessons whose images are not packaged and not yet in the images folder (Utils.getStoragePath). */
public class Download extends ListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DbOpenHelper dbOpenHelper = new DbOpenHelper(this);
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT ident, name FROM lesson_item WHERE is_active=1 AND is_base=0 ORDER BY ident", null);
        List<String> names = new ArrayList<String>();
        while (cursor.moveToNext()) {
            // The file name comes from ident: the seeded Cat lesson, ident 3, needs i_3_image.png.
            if (!new File(Utils.getStoragePath(this), "i_" + cursor.getInt(0) + "_image.png").exists()) {
                names.add(cursor.getString(1));
            }
        }
        cursor.close();
        dbOpenHelper.close();
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }
}
