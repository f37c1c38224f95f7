/*
 * Shows a CategoriesList fragment as the whole content. On recreation the saved state is non-null,
 * so the restored fragment is kept instead of a second one being added.
 */
package com.brimevik.drawnumbers;

import android.app.Activity;
import android.os.Bundle;

/** The lessons screen: the category list. */
public class TabController extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new CategoriesList()).commit();
        }
    }
}
