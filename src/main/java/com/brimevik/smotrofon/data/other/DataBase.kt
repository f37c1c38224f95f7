/*
 * Holds one process-wide mutable string that DataSource reads and emits.
 */
package com.brimevik.smotrofon.data.other

/**
 * The in-memory value that DataSource hands on.
 */
object DataBase {
    var data: String = ""
}
