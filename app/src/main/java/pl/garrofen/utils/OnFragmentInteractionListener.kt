/*
 * A Back-press hook for fragments.
 */
package pl.garrofen.utils

/**
 * A screen that handles Back itself: [backPressed] returns false when it has handled it.
 */
interface OnFragmentInteractionListener {
    /**
     * Returning true means the screen left Back unhandled.
     */
    fun backPressed(): Boolean
}
