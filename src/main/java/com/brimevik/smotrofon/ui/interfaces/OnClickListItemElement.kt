/*
 * Click callback where type defaults to 0 and position to -1.
 */
package com.brimevik.smotrofon.ui.interfaces

interface OnClickListItemElement<T> {
    fun clickOnListItemElement(element: T, type: Int = 0, position: Int = -1)
}
