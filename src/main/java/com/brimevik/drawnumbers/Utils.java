/*
 * Returns the images subfolder of the app's private files directory, creating it on every call if
 * it is missing.
 */
package com.brimevik.drawnumbers;

import android.content.Context;

import java.io.File;

/** Where lesson images that are not packaged (is_base 0) are kept. */
public class Utils {
    public static File getStoragePath(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        return dir;
    }
}
