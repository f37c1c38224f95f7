/*
 * Reuses LesonsList's query and tap handling, but replaces any filter with is_favorite=1.
 */
package com.brimevik.drawnumbers;

/** The lessons marked as favourite; a tap opens the lesson in LesonStep. */
public class FavoritesList extends LesonsList {
    @Override
    protected void load(String where, String arg) {
        super.load("is_favorite=?", "1");
    }
}
