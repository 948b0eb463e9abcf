/*
 * Shows one meal category's dishes in a list and lets the user pick one. The title, the dishes and
 * their selected flag come from the view model, which also receives the pick. Every way out (a
 * dish tap, the toolbar's right action or system back) runs close(), which removes the fragment
 * through its parent's fragment manager.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory

/**
 * The exchange-dish overlay that the meal selection screen puts over itself (popupFragmentContainer): the
 * category's dishes, the chosen one marked; a tap picks the dish and closes the overlay, as does close or back.
 */
@AndroidEntryPoint(Fragment::class)
class PickAMealFragment : Hilt_PickAMealFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val viewModel by viewModels<PickAMealViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pick_a_meal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // registered, back closes this overlay instead of reaching earlier callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        })
        val toolbar = view.findViewById<CustomToolbar>(R.id.toolbar)
        toolbar.setToolbarTitle(viewModel.category.title)
        toolbar.setOnRightActionClick { close() }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DishesAdapter()
        }
    }

    private fun close() {
        // commitAllowingStateLoss lets the removal run even after the host has saved its state, at
        // the cost that the removal may be lost if that state is restored.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private inner class DishesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_pick_a_meal_dish, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Colour and listener are set on every bind because recycled rows keep the previous
            // dish's values. The row's root view must be a TextView.
            val dish = viewModel.dishes[position]
            (holder.itemView as TextView).apply {
                text = dish.description.dishName
                setTextColor(if (dish.isSelected) styleProvider.mainColor else context.getColor(R.color.defaultTextColor))
                setOnClickListener {
                    // The pick reaches the view model before the overlay is removed.
                    viewModel.onDishPicked(dish)
                    close()
                }
            }
        }

        override fun getItemCount() = viewModel.dishes.size
    }

    companion object {
        const val CATEGORY_KEY = "PickAMealFragment_category"

        /**
         * bundleOf checks the value's type at runtime and throws for unsupported types, so
         * MealCategory must be a type a Bundle can hold, such as Parcelable or Serializable.
         */
        fun newInstance(category: MealCategory) = PickAMealFragment().apply {
            arguments = bundleOf(CATEGORY_KEY to category)
        }
    }
}
