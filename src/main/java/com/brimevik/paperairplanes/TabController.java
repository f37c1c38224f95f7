/*
 * Keeps the inherited category screen and calls RateDialog's showIfChecked after it, on every
 * creation including recreation.
 */
package com.brimevik.paperairplanes;

import android.os.Bundle;

/** The lessons screen (the category list); asks for a rating every 4th use of a version. */
public class TabController extends com.brimevik.drawnumbers.TabController {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new RateDialog(this).showIfChecked();
    }
}
