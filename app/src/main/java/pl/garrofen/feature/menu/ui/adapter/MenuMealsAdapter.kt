/*
 * Flattens the meal categories into header and dish rows for a ListAdapter, remembering which
 * dishes the user expanded in a set keyed by meal and dish id. A click on a dish's arrow updates
 * that set and resubmits the last categories. The rebuilt rows then carry the new state, and
 * DiffUtil rebinds only what changed. Dish holders get their feature hooks from the Hilt entry
 * point.
 */
package pl.garrofen.feature.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemMealCategoryHeaderBinding
import pl.garrofen.databinding.ItemSelectMealsMealListItemBinding
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.MenuMealFeature
import pl.garrofen.feature.menu.ui.delegates.MenuCategoryViewHolder
import pl.garrofen.feature.menu.ui.delegates.MenuMealListViewHolder
import pl.garrofen.feature.menu.ui.model.UiMealCategory
import pl.garrofen.feature.menu.ui.model.UiMealDish

/**
 * A day's menu as one list: each meal's header followed by its dishes. Rows keep their expanded state
 * across reloads; the flavour's meal features come from the app's graph.
 */
class MenuMealsAdapter(
    private val styleProvider: StyleProvider,
    private val onSelectDish: (UiMealDish) -> Unit,
    private val onRate: (UiMealDish) -> Unit,
) : ListAdapter<MenuMealsAdapter.Row, RecyclerView.ViewHolder>(Diff) {

    sealed class Row {
        data class Header(val category: UiMealCategory) : Row()
        data class Dish(val dish: UiMealDish) : Row()
    }

    /**
     * Hilt entry point into the singleton graph; the adapter is built through its constructor
     * rather than injected, so it reaches these bindings here.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Features {
        fun mealsFeature(): MealsFeature
        fun menuMealFeature(): MenuMealFeature
    }

    private var categories: List<UiMealCategory> = emptyList()
    /**
     * Keys are (orderDayMealId, id) pairs, so the same dish in two meals expands separately.
     * Entries outlive reloads until the row is collapsed.
     */
    private val expanded = mutableSetOf<Pair<Long, Long>>()

    /**
     * Both overloads erase to submitList(List) on the JVM, so this one needs its own JVM name.
     * Inside it, the call with a List<Row> reaches ListAdapter's version.
     */
    @JvmName("submitCategories")
    fun submitList(categories: List<UiMealCategory>) {
        this.categories = categories
        submitList(categories.flatMap { category ->
            val sameName = categories.filter { it.name == category.name }
            // Marks categories that share a name and numbers them: with two "Lunch" meals, both
            // get multipleCategories true and mealIndex 0 and 1. This writes into the caller's
            // category objects.
            category.multipleCategories = sameName.size > 1
            category.mealIndex = sameName.indexOf(category)
            listOf(Row.Header(category)) + category.dishes.map {
                Row.Dish(it.copy(expanded = (it.orderDayMealId to it.id) in expanded))
            }
        })
    }

    /**
     * Called with the wanted state from the row; resubmitting the stored categories rebuilds every
     * row with the updated set.
     */
    private fun onExpand(dish: UiMealDish, isExpanded: Boolean) {
        if (isExpanded) expanded += dish.orderDayMealId to dish.id else expanded -= dish.orderDayMealId to dish.id
        submitList(categories)
    }

    override fun getItemViewType(position: Int) = if (getItem(position) is Row.Header) HEADER else DISH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == HEADER) {
            return MenuCategoryViewHolder(ItemMealCategoryHeaderBinding.inflate(inflater, parent, false), styleProvider)
        }
        // Looked up from the application's component each time a dish holder is created.
        val features = EntryPointAccessors.fromApplication(parent.context.applicationContext, Features::class.java)
        return MenuMealListViewHolder(
            context = parent.context,
            binding = ItemSelectMealsMealListItemBinding.inflate(inflater, parent, false),
            styleProvider = styleProvider,
            onDishSelected = onSelectDish,
            onRateClicked = onRate,
            onExpandArrowClicked = ::onExpand,
            mealsFeature = features.mealsFeature(),
            // The order menu changes a dish only by selecting it: counts and exchanges have no call here.
            onDecrementMeal = {},
            onIncrementMeal = {},
            onExchangeMealClicked = {},
            menuMealFeature = features.menuMealFeature(),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is Row.Header -> (holder as MenuCategoryViewHolder).bind(row.category)
            is Row.Dish -> (holder as MenuMealListViewHolder).bind(row.dish)
        }
    }

    private object Diff : DiffUtil.ItemCallback<Row>() {
        override fun areItemsTheSame(oldItem: Row, newItem: Row) = when {
            // Headers match by meal id, and dishes by meal id and dish id. A row whose data
            // changed, such as its expanded flag, is therefore rebound in place rather than
            // replaced.
            oldItem is Row.Header && newItem is Row.Header -> oldItem.category.orderDayMealId == newItem.category.orderDayMealId
            oldItem is Row.Dish && newItem is Row.Dish ->
                oldItem.dish.orderDayMealId == newItem.dish.orderDayMealId && oldItem.dish.id == newItem.dish.id
            else -> false
        }

        override fun areContentsTheSame(oldItem: Row, newItem: Row) = oldItem == newItem
    }

    private companion object {
        /**
         * The view types returned by getItemViewType and tested in onCreateViewHolder.
         */
        const val HEADER = 0
        const val DISH = 1
    }
}
