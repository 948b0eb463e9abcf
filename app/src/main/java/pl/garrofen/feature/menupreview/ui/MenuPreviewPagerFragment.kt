/*
 * Shows one page of a menu preview as a two-column meal grid driven by MenuPreviewPagerViewModel.
 * newInstance puts the menu into the fragment arguments under MENU_KEY. Once the view exists, the
 * list is set up first, and then uiState and eventFlow are collected in the view lifecycle scope.
 * uiState feeds the adapter, progress bar and error view, while events go to the error handler.
 * The adapter's callbacks send user actions such as expanding an item, opening details and
 * switching between list and grid back to the view model.
 */
package pl.garrofen.feature.menupreview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.databinding.FragmentMenuPreviewPageBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.menu.MealsFeature
import pl.garrofen.feature.menu.ui.pager.MenuPagerViewModel
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.ui.adapter.MenuPreviewListAdapter
import pl.garrofen.feature.selectdeliverymeals.ui.adapter.SelectMealListItemDecorator
import pl.garrofen.utils.getDimenPixel

@AndroidEntryPoint(Fragment::class)
class MenuPreviewPagerFragment : Hilt_MenuPreviewPagerFragment() {

    companion object {
        const val MENU_KEY = "MenuPreviewPagerFragment_menu"

        fun newInstance(menu: MenuPreviewFragment.UiPreviewMeal) =
            MenuPreviewPagerFragment().apply {
                // bundleOf accepts only Bundle-compatible types, so UiPreviewMeal must be
                // Parcelable or Serializable or this call throws at runtime.
                arguments = bundleOf(MENU_KEY to menu)
            }
    }

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var mealsFeature: MealsFeature

    @Inject
    lateinit var menuPreviewMealFeature: MenuPreviewMealFeature

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val binding by viewBinding(FragmentMenuPreviewPageBinding::inflate)

    private val viewModel: MenuPreviewPagerViewModel by viewModels()

    /**
     * Lazy creation defers building the adapter until setupRecyclerView first reads it, when the
     * injected fields and the view model are available; after that the same adapter is reused
     * across view recreations of this fragment.
     */
    private val mealsAdapter: MenuPreviewListAdapter by lazy {
        MenuPreviewListAdapter(
            styleProvider = styleProvider,
            mealsFeature = mealsFeature,
            onExpandMealClicked = viewModel::onItemExpanded,
            onOpenMealInfoFragment = {
                viewModel.showMealDetails(it)
            },
            onListViewButtonClicked = viewModel::onListViewClicked,
            onGridViewButtonClicked = viewModel::onGridViewClicked,
            expandCollapseClicked = viewModel::onExpandCollapseClicked,
            menuPreviewMealFeature = menuPreviewMealFeature
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate inflates the layout, so this method only hands back its root.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUiState()
        observeEvents()
        styleViews()
    }

    override fun onResume() {
        super.onResume()
        // Each resume launches a new coroutine that waits 100 ms before notifying the view model;
        // launchWhenResumed suspends it while the view is not resumed, so the call can arrive
        // later than 100 ms.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(100)
            viewModel.onResume()
        }
    }

    private fun styleViews() {
        styleProvider.styleProgressBar(binding.progressBar.innerProgressBar)
    }

    private fun observeUiState() {
        viewModel
            .uiState
            .onEach { state ->
                mealsAdapter.submitList(state.uiItems)
                binding.progressBar.root.isVisible = state.isLoading
                // Runs on every emitted state, so the visibility of the list and the error view
                // always follows the latest error value.
                setErrorView(state.error)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents() {
        viewModel
            .eventFlow
            .onEach { event ->
                when (event) {
                    is MenuPreviewPagerViewModel.Event.ShowError -> errorHandler.makeError(
                        event.throwable
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null error shows the list and hides the error view; any error value does the reverse and
     * picks the message and icon for that case.
     */
    private fun setErrorView(error: MenuPagerViewModel.ErrorType?) {
        if (error == null) {
            binding.recyclerView.isVisible = true
            binding.errorView.isVisible = false
        } else {
            binding.recyclerView.isVisible = false
            binding.errorView.isVisible = true
            when (error) {
                MenuPagerViewModel.ErrorType.MEALS_LIST_EMPTY -> binding.errorView.setMessage(R.string.mealerrorsemptyDataMeals, ErrorViewIcon.EMPTY_LIST)
                MenuPagerViewModel.ErrorType.CANNOT_LOAD_MEALS_LIST -> binding.errorView.setMessage(R.string.mealerrorsemptyDataMeal, ErrorViewIcon.ERROR)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = mealsAdapter
        // Setting the item animator to null turns off item animations when the adapter applies
        // list updates.
        binding.recyclerView.itemAnimator = null
        // Uses two columns, and the adapter's lookup decides how many of those columns each item
        // takes.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = mealsAdapter.gridSpanSizeLookup
        }
        // This guard stops a second decorator from being added to a RecyclerView that already has
        // one, which would otherwise double the spacing between items.
        if (binding.recyclerView.itemDecorationCount <= 0) {
            val elevation = binding.recyclerView.getDimenPixel(R.dimen.menu_items_elevation)
            val verticalPadding = binding.recyclerView.getDimenPixel(R.dimen.vertical_margin_medium)
            binding.recyclerView.addItemDecoration(
                SelectMealListItemDecorator(verticalPadding, elevation, 0, 2)
            )
        }
    }
}
