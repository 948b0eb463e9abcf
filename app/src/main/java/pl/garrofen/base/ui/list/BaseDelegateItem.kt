/*
 * Lets TypeBoundAdapter diff rows of any type by id.
 */
package pl.garrofen.base.ui.list

/**
 * An item of a multi-type list; the id tells items apart when the list is diffed.
 */
interface BaseDelegateItem {
    val id: Any
}
