/*
 * Holds the selected tab index, starting at the first tab.
 */
package com.brimevik.smotrofon.ui.channels.contenttab

import androidx.lifecycle.ViewModel

class ContentViewModel : ViewModel() {

    var currentTab = 0
}
