/*
 * Holds a one-time flag that lives as long as this view model, beyond fragment recreation.
 */
package pl.garrofen.feature.pushnotifications.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The state of one notification landing: a landing passes its arguments on to the tab's screen once, also when
 * its fragment is created again.
 */
@HiltViewModel
class NotificationViewModel @Inject constructor() : ViewModel() {

    /**
     * In shouldForward, also sets the flag after the old value has been read. The first call
     * therefore returns !false, which is true, and every later call returns false.
     */
    private var forwarded = false

    /** True the first time it is asked, false after. */
    fun shouldForward(): Boolean = !forwarded.also { forwarded = true }
}
