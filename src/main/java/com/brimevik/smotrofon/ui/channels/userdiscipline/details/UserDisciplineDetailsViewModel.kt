/*
 * Declares a ViewModel subclass with no fields or methods.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.details

import androidx.lifecycle.ViewModel

class UserDisciplineDetailsViewModel : ViewModel() {

}
