/*
 * Pads a view so its content clears the system bars and, in adjustable mode, the on-screen
 * keyboard. The constructor sets up the window once, and padding happens only after an instance is
 * registered as a view's insets listener. Each pass replaces the view's padding outright and
 * consumes the insets.
 */
package com.brimevik.smotrofon.ui.interfaces

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

class InsetsWithKeyboardCallback(window: Window, private val isAdjustable: Boolean = false) :
    OnApplyWindowInsetsListener {

    init {
        // Adjustable mode lets the app draw behind the bars so keyboard insets reach the listener;
        // otherwise the system keeps fitting the content.
        WindowCompat.setDecorFitsSystemWindows(window, !isAdjustable)
        // Soft input mode is set only on Q and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (isAdjustable) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (isAdjustable) {
            val systemBarsInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            // Combined types give the larger bottom, e.g. nav bar 48 with keyboard 800 yields 800.
            val systemBarsAndImeInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        + WindowInsetsCompat.Type.ime()
            )
            v.setPadding(
                systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right,
                systemBarsAndImeInsets.bottom
            )
            // Consumed insets are not passed on to child views.
            return WindowInsetsCompat.CONSUMED
        } else {
            val systemBarsInsets =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom
            )
            return WindowInsetsCompat.CONSUMED
        }
    }
}
