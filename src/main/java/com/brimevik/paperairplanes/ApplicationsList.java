/*
 * Keeps the inherited store-link list and, once that list is set up, calls AppAdDialog's
 * showIfChecked each time the screen is created.
 */
package com.brimevik.paperairplanes;

import android.os.Bundle;

/** More apps; shows the promo of the other app every 2nd use until it is dismissed for good. */
public class ApplicationsList extends com.brimevik.drawnumbers.ApplicationsList {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AppAdDialog(this).showIfChecked();
    }
}
