/*
 * unzipLesson is what CourseLessonInfoViewModel runs on a fresh download. loadLessonImage later
 * finds the images it wrote, by name, in the same folder, and falls back to the network loader
 * when the file is absent.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo

import android.widget.ImageView
import com.brimevik.smotrofon.util.loadImage
import com.squareup.picasso.Picasso
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded lesson zip into dir (images and the lesson's JSON) and returns the text of
 * its JSON entry, or null when the zip holds none. Entry names that would leave dir are skipped.
 */
fun unzipLesson(input: InputStream, dir: File): String? {
    dir.mkdirs()
    var json: String? = null
    ZipInputStream(input).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            val target = File(dir, entry.name)
            // The added separator keeps sibling folders out. With dir courses/c_1, an entry
            // resolving to courses/c_10/x.png fails the prefix, as does ../x.png.
            if (target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    // Reads only the current entry; the zip stream stops at its end.
                    val bytes = zip.readBytes()
                    target.writeBytes(bytes)
                    // Every entry ending in .json is kept, so when there are several, the last one
                    // read wins.
                    if (entry.name.endsWith(".json")) json = String(bytes, Charsets.UTF_8)
                }
            }
            entry = zip.nextEntry
        }
    }
    return json
}

/**
 * Shows a lesson image: the file of that name unpacked into dir, else the name as a URL.
 */
fun ImageView.loadLessonImage(dir: File, name: String) {
    val file = File(dir, name)
    // An empty name loads nothing and leaves the view's current image.
    if (name.isNotEmpty() && file.isFile) Picasso.get().load(file).into(this)
    else if (name.isNotEmpty()) loadImage(name)
}
