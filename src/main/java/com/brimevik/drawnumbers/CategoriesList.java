/*
 * Shows the active lesson categories that have at least one item, under two fixed rows for more
 * apps and more images. onActivityCreated reads the lesson_category table once into three parallel
 * lists, then installs the inner adapter. The adapter and onItemClick both map a list position to
 * a category by subtracting two, so row 2 is the first category. The lists must be filled before
 * setListAdapter runs, because getCount and getView read them directly.
 */
package com.brimevik.drawnumbers;

import android.app.ListFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CategoriesList extends ListFragment implements AdapterView.OnItemClickListener {

    /**
     * The three lists are parallel: index i in names, items_count and idents describes the same
     * category row, in the order the query returned them.
     */
    private List<String> names = new ArrayList<String>();
    private List<Integer> items_count = new ArrayList<Integer>();
    private List<Integer> idents = new ArrayList<Integer>();
    private Cursor myCursor;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The database is opened, read fully into the lists, and closed within this one call, so
        // nothing later depends on an open connection.
        DbOpenHelper dbOpenHelper = new DbOpenHelper(getActivity());
        dbOpenHelper.createDataBase();
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();

        // Rows with items_count of zero or is_active other than 1 are skipped, and there is no
        // ORDER BY, so list order is whatever SQLite returns.
        String mySql = " SELECT ident, name, items_count FROM lesson_category" +
                " WHERE items_count>0 AND is_active=1";

        myCursor = db.rawQuery(mySql, null);
        // A fresh cursor starts before the first row, so moveToNext visits every row; an empty
        // result leaves the lists empty and the list shows only the two fixed rows.
        while (myCursor.moveToNext()) {
            Log.d("IDENTS", "" + myCursor.getInt(myCursor.getColumnIndex("ident")));
            Log.d("ITEMS COUNT", "" + myCursor.getString(myCursor.getColumnIndex("items_count")));
            idents.add(myCursor.getInt(myCursor.getColumnIndex("ident")));
            names.add(myCursor.getString(myCursor.getColumnIndex("name")));
            items_count.add(myCursor.getInt(myCursor.getColumnIndex("items_count")));
        }
        // The cursor is closed right after copying, because the adapter works only from the lists
        // and never touches it.
        myCursor.close();
        dbOpenHelper.close();

        ItemsListAdapter adapter = new ItemsListAdapter(getActivity());

        setListAdapter(adapter);
        getListView().setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.categories_custom_list, container, false);
    }

    public class ItemsListAdapter extends BaseAdapter {

        private Context myContext;

        public ItemsListAdapter(Context context) {
            myContext = context;
        }

        // Two extra rows on top: "more apps" and "more images"
        public int getCount() {
            // For example, three categories give a count of 5: positions 0 and 1 are the fixed
            // rows and 2 to 4 are the categories.
            return names.size() + 2;
        }

        /**
         * Both methods return the position itself, so callers get no category data from them, only
         * the index.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout line;
            // A recycled row is reused as it is; every branch below resets the icon and both
            // texts, so no old values carry over.
            if (convertView == null) {
                LayoutInflater li = (LayoutInflater)myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                line = (LinearLayout) li.inflate(R.layout.categories_list, null);
            }
            else {
                line=(LinearLayout) convertView;
            }
            TextView firstLine = (TextView) line.findViewById(R.id.firstLine);
            TextView secondLine = (TextView) line.findViewById(R.id.secondLine);
            ImageView icon = (ImageView) line.findViewById(R.id.icon);
            if (position == 0) {
                icon.setImageResource(R.drawable.get_more_apps_icon);
                firstLine.setText(R.string.get_more_apps_title);
                secondLine.setText("");
            } else if (position == 1) {
                icon.setImageResource(R.drawable.get_more_images_icon);
                firstLine.setText(R.string.get_more_images_title);
                secondLine.setText("");
            } else {
                // The icon drawable is looked up by name: position 4 reads idents[2], and an ident
                // of 7 gives cat_7_icon. getIdentifier returns 0 when no such drawable exists.
                int resID = getResources().getIdentifier("cat_" + idents.get(position - 2) + "_icon", "drawable", myContext.getPackageName());
                icon.setImageResource(resID);
                firstLine.setText(names.get(position - 2));
                // The count is turned into a String first, because setText with an int would treat
                // the number as a string resource id.
                secondLine.setText(""+items_count.get(position - 2));
            }
            return line;
        }
    }

     @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            try {
                // The market: scheme is tried first; if no app can handle it,
                // ActivityNotFoundException switches to the web address of the same developer
                // page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleDeveloper")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=ExampleDeveloper")));
            }
        } else if (position == 1) {
            Intent intent = new Intent(getActivity(), Download.class);
            startActivity(intent);
        } else {

            Log.e("CLICK: ", "" + position);
            Intent myIntent = new Intent(getActivity(), LesonsList.class);
            // The same minus-two offset as in getView turns the clicked row into its category
            // ident, passed as the "ident" extra.
            myIntent.putExtra("ident", idents.get(position - 2));
            startActivity(myIntent);

        }
    }

}
