/*
 * Callback that passes one element of type T to the implementer.
 */
package com.brimevik.smotrofon.ui.interfaces

interface UserDataNotification<T> {
    fun userDataNotification(element: T)
}
