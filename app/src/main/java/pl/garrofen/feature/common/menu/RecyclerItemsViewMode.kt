/*
 * The two ways recycler items can be laid out: list or grid.
 */
package pl.garrofen.feature.common.menu

enum class RecyclerItemsViewMode {
    LIST, GRID
}
