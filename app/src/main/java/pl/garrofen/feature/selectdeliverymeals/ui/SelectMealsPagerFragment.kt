/*
 * Shows one page of a meal-selection pager as a grid backed by SelectMealsPagerViewModel.
 * onViewCreated builds the adapter, whose callbacks send every tap, expand, count change and
 * layout switch to the view model. It then collects two view-model flows for as long as the view
 * exists. uiState carries loading, error and items and is redrawn on each emission. eventFlow
 * carries one-off actions: error reports, scrolls and a limit toast. newInstance packs the menu
 * and the diet-variant meals into the fragment arguments under the companion keys.
 */
package pl.garrofen.feature.selectdeliverymeals.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.databinding.FragmentSelectMealsPageBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel.ErrorType
import pl.garrofen.feature.selectdeliverymeals.SelectDeliveryMealsFeature
import pl.garrofen.feature.selectdeliverymeals.ui.SelectMealsPagerViewModel.Event
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.MealCategory
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealListAdapter
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealListItemDecorator
import pl.garrofen.feature.selectdeliverymeals.ui.model.UiSelectMeal
import pl.garrofen.utils.getDimenPixel

@AndroidEntryPoint(Fragment::class)
class SelectMealsPagerFragment : Hilt_SelectMealsPagerFragment() {

  /**
   * The binding inflates the page's layout, so onCreateView returns binding.root.
   */
  private val binding: FragmentSelectMealsPageBinding by viewBinding(FragmentSelectMealsPageBinding::inflate)
  private val viewModel: SelectMealsPagerViewModel by viewModels()

  @Inject
  lateinit var selectDeliveryMealsFeature: SelectDeliveryMealsFeature

  @Inject
  lateinit var mealsFeature: MealsFeature

  @Inject
  lateinit var errorHandler: ErrorHandler

  @Inject
  lateinit var styleProvider: StyleProvider

  private lateinit var recyclerViewAdapter: SelectMealListAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This must run before observeUiState, because the state collector calls recyclerViewAdapter,
    // a lateinit that only setupRecyclerView assigns.
    setupRecyclerView()

    styleViews()

    observeEvents()

    observeUiState()
  }

  override fun onResume() {
    super.onResume()

    // launchWhenResumed pauses the block whenever the view leaves the resumed state, and the view
    // lifecycle scope cancels it when the view is destroyed. So viewModel.onResume runs only after
    // at least 100 ms spent resumed.
    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
      delay(100)
      viewModel.onResume()
    }
  }

  private fun observeUiState() {
    // Collecting in the view lifecycle scope ties the work to the view, so no emission touches the
    // binding after the view is destroyed. Each state sets the progress bar, the error/list
    // visibility and the adapter items in that order.
    viewModel.uiState
      .onEach { state ->
        binding.progressBar.isVisible = state.isLoading
        setErrorView(state.error)
        recyclerViewAdapter.submitList(state.uiItems)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun observeEvents() {
    viewModel.eventFlow
      .onEach { event ->
        when (event) {
          is Event.ShowError -> {
            errorHandler.makeError(event.throwable)
          }

          is Event.ScrollToPosition -> {
            binding.recyclerView.scrollToPosition(event.position)
          }

          is Event.ScrollToNextCategory -> {
            // Scrolling to a category is handed to the feature with the RecyclerView itself,
            // rather than calling scrollToPosition as the ScrollToPosition branch does.
            selectDeliveryMealsFeature.scrollToNextCategory(
              binding.recyclerView,
              event.scrollToIndex
            )
          }

          is Event.ShowMaxCountToast -> {
            // The limit count is turned into a String before being used as the format argument of
            // the message resource.
            val message = requireContext().getString(R.string.mealerrorsnumberOfMealsLimitExceeded, event.count.toString())
            Toast.makeText(
              requireContext(),
              message,
              Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  /**
   * The list and the error view are never visible together. A null error shows the list, and any
   * ErrorType hides it. For example, MEALS_LIST_EMPTY shows the empty-data text with the
   * EMPTY_LIST icon, while CANNOT_LOAD_MEALS_LIST uses the ERROR icon.
   */
  private fun setErrorView(error: ErrorType?) {
    error.let {
      if (it == null) {
        binding.recyclerView.isVisible = true
        binding.errorView.isVisible = false
      } else {
        binding.recyclerView.isVisible = false
        binding.errorView.isVisible = true

        when (it) {
          ErrorType.MEALS_LIST_EMPTY -> {
            binding.errorView.setMessage(R.string.mealerrorsemptyDataMeals, ErrorViewIcon.EMPTY_LIST)
          }
          ErrorType.CANNOT_LOAD_MEALS_LIST -> {
            binding.errorView.setMessage(R.string.mealerrorsemptyDataMeal, ErrorViewIcon.ERROR)
          }
        }
      }
    }
  }

  private fun styleViews() {
    with(styleProvider) {
      styleProgressBar(binding.progressBar)
    }
  }

  private fun setupRecyclerView() {
    // Plain item taps always pass pickAMeal = false, while exchange taps go through
    // onItemExchangeClicked. All other callbacks are direct view-model method references.
    recyclerViewAdapter = SelectMealListAdapter(
      styleProvider = styleProvider,
      selectDeliveryMealsFeature = selectDeliveryMealsFeature,
      mealsFeature = mealsFeature,
      itemSelectedListener = { viewModel.onItemSelected(it, pickAMeal = false) },
      expandClickListener = viewModel::onItemExpanded,
      decrementListener = viewModel::onItemDecremented,
      incrementListener = viewModel::onItemIncremented,
      exchangeListener = { viewModel.onItemExchangeClicked(it) },
      showMealDetailsListener = viewModel::showMealDetails,
      onListViewClicked = viewModel::onListViewClicked,
      onGridViewClicked = viewModel::onGridViewClicked,
      onExpandCollapseClicked = viewModel::onExpandCollapseClicked
    )

    binding.recyclerView.run {
      adapter = recyclerViewAdapter
      // With no item animator, each submitted list appears at once, without change or move
      // animations.
      itemAnimator = null
      // The grid always has GRID_SPAN_COUNT columns, and the adapter's lookup decides how many
      // columns each item spans.
      layoutManager = GridLayoutManager(this@SelectMealsPagerFragment.context, SelectMealListAdapter.GRID_SPAN_COUNT).apply {
        spanSizeLookup = recyclerViewAdapter.gridSpanSizeLookup
      }

      // The decorator is added only when none is attached, so spacing and elevation are not
      // applied twice if setup runs again on the same RecyclerView.
      if (itemDecorationCount <= 0) {
        val elevation = getDimenPixel(R.dimen.menu_items_elevation)
        val margin = getDimenPixel(R.dimen.vertical_margin_medium)

        addItemDecoration(
          SelectMealListItemDecorator(
            spacing = margin,
            elevation = elevation
          )
        )
      }
    }
  }

  private fun navigateToMealDetails(uiMealItem: UiMealDetails) {
    // Navigation uses the parent fragment's controller, because the actions belong to
    // SelectDeliveryMealsFragmentDirections, not to this page.
    requireParentFragment().findNavController().safeNavigate(
      SelectDeliveryMealsFragmentDirections.actionSelectDeliveryMealsFragmentToMealDetailsFragment(
        uiMealItem
      )
    )
  }

  private fun navigateToPickMealScreen(mealCategory: MealCategory) {
    requireParentFragment().findNavController().safeNavigate(
      SelectDeliveryMealsFragmentDirections.actionSelectDeliveryMealsFragmentToPickAMealFragment(mealCategory)
    )
  }

  companion object {

    /**
     * The argument keys carry the fragment's class name as a prefix, which keeps them distinct
     * inside the arguments bundle.
     */
    const val MENU_KEY = "SelectMealsPagerFragment_menu"
    const val DIET_VARIANT_MEALS_KEY = "SelectMealsPagerFragment_dietVariantMeals"

    fun newInstance(
      menu: UiSelectMeal,
      dietVariantMeals: List<UiDietVariantMeal>,
    ) = SelectMealsPagerFragment().apply {
      arguments = bundleOf(
        MENU_KEY to menu,
        DIET_VARIANT_MEALS_KEY to dietVariantMeals
      )
    }
  }
}
