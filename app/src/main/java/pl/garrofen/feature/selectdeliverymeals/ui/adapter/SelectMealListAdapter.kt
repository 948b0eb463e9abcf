/*
 * Shows the delivery meal selection screen as one RecyclerView that mixes category headers, meal
 * rows or tiles, spacers and a controls bar. getItemViewType maps each SelectMealListItem to a
 * view type, onCreateViewHolder builds the matching holder and passes in the shared listeners, and
 * onBindViewHolder casts the item back to feed it. A Dish gets its view type from its own
 * viewMode. gridSpanSizeLookup must be attached to a GridLayoutManager with GRID_SPAN_COUNT spans
 * so each item gets the right width. List updates are diffed by uniqueId and then by equality.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.content.Context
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
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature

/**
 * The listener lambdas are handed to the view holders. expandClickListener goes only to list rows,
 * showMealDetailsListener only to grid tiles, and the three view-mode callbacks only to the
 * controls bar.
 */
class SelectMealListAdapter(
    private val styleProvider: StyleProvider,
    private val selectDeliveryMealsFeature: SelectDeliveryMealsFeature,
    private val mealsFeature: MealsFeature,
    private val itemSelectedListener: (UiMealItem) -> Unit,
    private val expandClickListener: (item: UiMealItem, expand: Boolean) -> Unit,
    private val decrementListener: (UiMealItem) -> Unit,
    private val incrementListener: (UiMealItem) -> Unit,
    private val exchangeListener: (UiMealItem) -> Unit,
    private val showMealDetailsListener: (UiMealItem) -> Unit,
    private val onListViewClicked: () -> Unit,
    private val onGridViewClicked: () -> Unit,
    private val onExpandCollapseClicked: () -> Unit
) : ListAdapter<SelectMealListItem, RecyclerView.ViewHolder>(SelectMealListDiffCallback()) {
    /**
     * getItemViewType and onCreateViewHolder both use these view type constants, so they must stay
     * distinct.
     */
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_VERTICAL_LIST = 1
        const val VIEW_TYPE_GRID = 2
        const val VIEW_TYPE_SPACE = 3
        const val VIEW_TYPE_CONTROLS = 4

        /**
         * This must equal the span count of the GridLayoutManager that uses gridSpanSizeLookup,
         * because GridLayoutManager rejects a span size larger than its span count.
         */
        const val GRID_SPAN_COUNT = 2

        /**
         * Items count as the same when their uniqueId matches, so a row keeps its identity when
         * its data changes. Contents are compared with the items' equals, so any field difference
         * triggers a rebind.
         */
        class SelectMealListDiffCallback : DiffUtil.ItemCallback<SelectMealListItem>() {
            override fun areItemsTheSame(
                oldItem: SelectMealListItem,
                newItem: SelectMealListItem
            ): Boolean {
                return oldItem.uniqueId == newItem.uniqueId
            }

            override fun areContentsTheSame(
                oldItem: SelectMealListItem,
                newItem: SelectMealListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * A Dish is split by its viewMode. Any item that matches no branch, including a Dish in
     * another mode, throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when {
            item is SelectMealListItem.Header -> VIEW_TYPE_HEADER
            item is SelectMealListItem.Dish && item.viewMode == RecyclerItemsViewMode.LIST -> VIEW_TYPE_VERTICAL_LIST
            item is SelectMealListItem.Dish && item.viewMode == RecyclerItemsViewMode.GRID -> VIEW_TYPE_GRID
            item is SelectMealListItem.Space -> VIEW_TYPE_SPACE
            item is SelectMealListItem.Controls -> VIEW_TYPE_CONTROLS
            else -> throw IllegalStateException("Unknown item type for SelectMealListAdapter: $item")
        }
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the views itself.
     * The Space type uses a bare View and has no layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> SelectMealsCategoryViewHolder(
                ItemMealCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                styleProvider
            )

            VIEW_TYPE_VERTICAL_LIST -> SelectMealsMealListItemViewHolder(
                parent.context,
                ItemSelectMealsMealListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                styleProvider,
                selectDeliveryMealsFeature,
                mealsFeature,
                itemSelectedListener,
                expandClickListener,
                decrementListener,
                incrementListener,
                exchangeListener,
            )

            VIEW_TYPE_GRID -> SelectMealsMealGridItemViewHolder(
                parent.context,
                ItemSelectMealsMealGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                styleProvider,
                selectDeliveryMealsFeature,
                itemSelectedListener,
                showMealDetailsListener,
                decrementListener,
                incrementListener,
                exchangeListener
            )

            VIEW_TYPE_SPACE -> SpaceListItemViewHolder(
                parent.context,
                View(parent.context)
            )

            VIEW_TYPE_CONTROLS -> MealListControlsViewHolder(
                ItemSelectMealControlsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                styleProvider,
                onListViewClicked,
                onGridViewClicked,
                onExpandCollapseClicked
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The item is dispatched on the holder's view type. If the item's class does not fit that
     * type, the method returns without binding. VIEW_TYPE_SPACE has no branch, so spacer holders
     * are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position] ?: throw IllegalStateException("No item for position $position")

        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                val headerItem = item as? SelectMealListItem.Header ?: return
                (holder as SelectMealsCategoryViewHolder).bind(headerItem.mealCategory)
            }

            VIEW_TYPE_VERTICAL_LIST -> {
                val mealItem = item as? SelectMealListItem.Dish ?: return
                (holder as SelectMealsMealListItemViewHolder).bind(mealItem.uiMealItem)
            }

            VIEW_TYPE_GRID -> {
                val mealItem = item as? SelectMealListItem.Dish ?: return
                (holder as SelectMealsMealGridItemViewHolder).bind(mealItem.uiMealItem)
            }

            VIEW_TYPE_CONTROLS -> {
                val controlsItem = item as? SelectMealListItem.Controls ?: return
                (holder as MealListControlsViewHolder).bind(controlsItem.controls)
            }
        }
    }

    /**
     * With a span count of 2, two GRID-mode dishes share a row (1 + 1). LIST-mode dishes, the
     * controls bar and full-width headers take the whole row (2).
     */
    val gridSpanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions outside the current list take the full row
            if (position >= currentList.size) {
                return GRID_SPAN_COUNT
            }

            // getItem reads currentList, so the size check above keeps this call within bounds.
            val item = getItem(position)
            return when {
                item is SelectMealListItem.Dish && item.viewMode == RecyclerItemsViewMode.LIST -> GRID_SPAN_COUNT
                item is SelectMealListItem.Dish && item.viewMode == RecyclerItemsViewMode.GRID -> 1
                // A header with fullSpanWidth false takes one column, so it shares a row with the
                // next item just as a grid tile would.
                item is SelectMealListItem.Header -> if (item.fullSpanWidth) {
                    GRID_SPAN_COUNT
                } else {
                    1
                }
                // A spacer takes one column, the same cell size as a grid tile.
                item is SelectMealListItem.Space -> 1
                item is SelectMealListItem.Controls -> GRID_SPAN_COUNT
                else -> GRID_SPAN_COUNT
            }
        }
    }
}
