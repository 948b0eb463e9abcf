/*
 * Lets one screen ask another to reload through one shared instance.
 */
package pl.garrofen.base.ui.data

import javax.inject.Inject
import javax.inject.Singleton

/** App-wide one-shot flags: a screen that sees its flag set refreshes its data once and clears the flag. */
@Singleton
class RefreshFragments @Inject constructor() {
    /**
     * This flag is false until something asks for a reload.
     */
    var refreshMyDiet: Boolean = false
}
