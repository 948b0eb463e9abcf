/*
 * Binds the controls row of a meal list. The two mode buttons are tinted by the mode in
 * SelectMealControls, and the expand/collapse button is shown only in list mode. Clicks go to the
 * lambdas the adapter supplies.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSelectMealControlsBinding
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode

/**
 * The list/grid switch (the mode in use in the main colour) and, in list mode, expand/collapse all.
 */
class MealListControlsViewHolder(
    private val binding: ItemSelectMealControlsBinding,
    private val styleProvider: StyleProvider,
    private val onListViewClicked: () -> Unit,
    private val onGridViewClicked: () -> Unit,
    private val onExpandCollapseClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(controls: SelectMealControls) = with(binding) {
        // For example, in LIST mode the list button takes styleProvider.mainColor and the grid
        // button takes this grey. In GRID mode the two colours swap and expand/collapse is hidden.
        val inactive = ContextCompat.getColor(root.context, R.color.medium_grey_text_color)
        val isList = controls.viewMode == RecyclerItemsViewMode.LIST
        styleProvider.styleDrawableWithColor(listViewButton, if (isList) styleProvider.mainColor else inactive)
        styleProvider.styleDrawableWithColor(gridViewButton, if (isList) inactive else styleProvider.mainColor)
        styleProvider.styleDrawableWithMainColor(expandCollapseButton)
        expandCollapseButton.isVisible = isList
        listViewButton.setOnClickListener { onListViewClicked() }
        gridViewButton.setOnClickListener { onGridViewClicked() }
        expandCollapseButton.setOnClickListener { onExpandCollapseClicked() }
    }
}
