/*
 * Adapts a diffed list of PreviewMealListItem rows to RecyclerView holders: getItemViewType maps
 * each row to a view type, onCreateViewHolder builds the matching holder with the callbacks it
 * needs, and onBindViewHolder casts the holder back by the row's type. A dish's view type follows
 * its own viewMode, so list and grid rows can be mixed. The same rows drive gridSpanSizeLookup,
 * which must be set on the grid layout manager for the widths to apply.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMealCategoryHeaderBinding
import pl.garrofen.databinding.ItemSelectMealControlsBinding
import pl.garrofen.databinding.ItemSelectMealsMealGridItemBinding
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish
import pl.garrofen.feature.menupreview.ui.delegates.MenuPreviewCategoryViewHolder
import pl.garrofen.feature.menupreview.ui.delegates.MenuPreviewMealGridViewHolder
import pl.garrofen.feature.menupreview.ui.delegates.MenuPreviewMealListViewHolder
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealListControlsViewHolder
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SpaceListItemViewHolder

/**
 * The rows of a menu preview page (read only): controls, meal headers, dishes as list rows or grid cards, and
 * empty cells; [gridSpanSizeLookup] gives each its width in a 2-column grid.
 */
class MenuPreviewListAdapter(
    private val styleProvider: StyleProvider,
    private val mealsFeature: MealsFeature,
    private val onExpandMealClicked: (PreviewMealDish, Boolean) -> Unit,
    private val onOpenMealInfoFragment: (PreviewMealDish) -> Unit,
    private val onListViewButtonClicked: () -> Unit,
    private val onGridViewButtonClicked: () -> Unit,
    private val expandCollapseClicked: () -> Unit,
    private val menuPreviewMealFeature: MenuPreviewMealFeature,
) : ListAdapter<PreviewMealListItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Rows match by uniqueId and count as unchanged only if their data classes are equal; a dish
     * whose view mode changes keeps its identity but fails the content check, so it is rebound,
     * and with its view type changed it is shown in a holder of the other type.
     */
    private object DiffCallback : DiffUtil.ItemCallback<PreviewMealListItem>() {
        override fun areItemsTheSame(oldItem: PreviewMealListItem, newItem: PreviewMealListItem) = oldItem.uniqueId == newItem.uniqueId
        override fun areContentsTheSame(oldItem: PreviewMealListItem, newItem: PreviewMealListItem) = oldItem == newItem
    }

    /**
     * View types come only from the row's class and, for dishes, the view mode; onBindViewHolder's
     * casts rely on this mapping matching onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is PreviewMealListItem.Controls -> VIEW_TYPE_CONTROLS
        is PreviewMealListItem.Header -> VIEW_TYPE_HEADER
        is PreviewMealListItem.Dish -> if (item.viewMode == RecyclerItemsViewMode.GRID) VIEW_TYPE_GRID else VIEW_TYPE_LIST
        is PreviewMealListItem.Space -> VIEW_TYPE_SPACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the four named ones, which leaves VIEW_TYPE_SPACE, gets an
        // empty plain View.
        return when (viewType) {
            VIEW_TYPE_CONTROLS -> MealListControlsViewHolder(
                ItemSelectMealControlsBinding.inflate(inflater, parent, false),
                styleProvider,
                onListViewButtonClicked,
                onGridViewButtonClicked,
                expandCollapseClicked,
            )
            VIEW_TYPE_HEADER -> MenuPreviewCategoryViewHolder(ItemMealCategoryHeaderBinding.inflate(inflater, parent, false), styleProvider)
            // List rows take the expand callback, while grid cards below take the meal info
            // callback instead.
            VIEW_TYPE_LIST -> MenuPreviewMealListViewHolder(
                parent.context,
                ItemSelectMealsMealListItemBinding.inflate(inflater, parent, false),
                menuPreviewMealFeature,
                mealsFeature,
                onExpandMealClicked,
            )
            VIEW_TYPE_GRID -> MenuPreviewMealGridViewHolder(
                ItemSelectMealsMealGridItemBinding.inflate(inflater, parent, false),
                styleProvider,
                onOpenMealInfoFragment,
                menuPreviewMealFeature,
            )
            else -> SpaceListItemViewHolder(parent.context, View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because getItemViewType gave this position the holder's type; a Space
        // has nothing to bind.
        when (val item = getItem(position)) {
            is PreviewMealListItem.Controls -> (holder as MealListControlsViewHolder).bind(item.controls)
            is PreviewMealListItem.Header -> (holder as MenuPreviewCategoryViewHolder).bind(item.uiMeal)
            is PreviewMealListItem.Dish -> when (holder) {
                is MenuPreviewMealGridViewHolder -> holder.bind(item.uiMealDishDescription)
                is MenuPreviewMealListViewHolder -> holder.bind(item.uiMealDishDescription)
            }
            is PreviewMealListItem.Space -> Unit
        }
    }

    /** List rows, controls and full-width headers take both columns; grid cards, spaces and half headers one. */
    val gridSpanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Example in grid mode: two dish cards take 1 + 1 of the GRID_SPAN_COUNT = 2 columns and
        // share a row, while controls and a fullscreen header each take both.
        override fun getSpanSize(position: Int): Int {
            // Guards getItem, which throws past the end of currentList; such a position is given
            // the full row.
            if (position >= currentList.size) return GRID_SPAN_COUNT
            return when (val item = getItem(position)) {
                is PreviewMealListItem.Dish -> if (item.viewMode == RecyclerItemsViewMode.GRID) 1 else GRID_SPAN_COUNT
                is PreviewMealListItem.Header -> if (item.fullscreen) GRID_SPAN_COUNT else 1
                is PreviewMealListItem.Space -> 1
                is PreviewMealListItem.Controls -> GRID_SPAN_COUNT
            }
        }
    }

    private companion object {
        /**
         * The values only need to be distinct; VIEW_TYPE_SPACE reaches onCreateViewHolder's else
         * branch.
         */
        const val VIEW_TYPE_CONTROLS = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_LIST = 2
        const val VIEW_TYPE_GRID = 3
        const val VIEW_TYPE_SPACE = 4
        /**
         * The lookup assumes the grid has this many columns; a GridLayoutManager with a different
         * span count would lay the rows out wrongly.
         */
        const val GRID_SPAN_COUNT = 2
    }
}
