/*
 * Shows a single row whose text comes from a string resource. Tapping it sends a view intent for
 * the developer's store page, and the tapped position is not consulted.
 */
package com.brimevik.drawnumbers;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** More apps: a row that opens the developer's page in the store. */
public class ApplicationsList extends ListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new String[] {getString(R.string.get_more_apps_title)}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        try {
            // The store scheme is tried first. When no installed activity handles it,
            // startActivity throws ActivityNotFoundException and the catch opens the same page as
            // a web address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=ExampleDeveloper")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=ExampleDeveloper")));
        }
    }
}
