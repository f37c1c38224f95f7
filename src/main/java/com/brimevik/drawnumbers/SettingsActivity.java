/*
 * Fills the screen with one text view holding the absolute path of the images folder, which
 * getStoragePath creates if it is missing.
 */
package com.brimevik.drawnumbers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows where the lesson images are kept. */
public class SettingsActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView path = new TextView(this);
        path.setText(Utils.getStoragePath(this).getAbsolutePath());
        setContentView(path);
    }
}
