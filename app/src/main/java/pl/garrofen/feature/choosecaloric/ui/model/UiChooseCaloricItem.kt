/*
 * Each list row exposes a numeric id to tell rows apart.
 */
package pl.garrofen.feature.choosecaloric.ui.model

/** A row of the choose-caloric list. */
interface UiChooseCaloricItem {
    val itemId: Long
}
