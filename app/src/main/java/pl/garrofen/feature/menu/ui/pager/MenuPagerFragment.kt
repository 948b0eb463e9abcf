/*
 * Shows a single diet menu page. The page reads a UiDietMenu from its arguments and gives it to a
 * MenuPagerViewModel scoped to this fragment. It then shows the resulting meal categories in a
 * RecyclerView, switching between progress, list and error views. Taps on dishes and rating
 * buttons in the adapter go to the view model. The view model's LiveData streams drive the
 * rendering, reload the menu after a successful selection, and navigate to the rate screen. Create
 * pages through newInstance so the menu argument is present.
 */
package pl.garrofen.feature.menu.ui.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_menu_page.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.error.ErrorHandler
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.menu.ui.adapter.MenuMealsAdapter
import pl.garrofen.feature.menu.ui.model.UiDietMenu
import pl.garrofen.feature.menu.ui.model.UiMealCategory
import pl.garrofen.feature.menu.ui.model.UiMealDish
import pl.garrofen.feature.menu.ui.parent.MenuFragmentDirections

@AndroidEntryPoint(Fragment::class)
class MenuPagerFragment : Hilt_MenuPagerFragment(), ViewLifecycleOwner {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    private lateinit var viewModel: MenuPagerViewModel

    /**
     * The menu is read once, on first access, from the argument stored by newInstance. The
     * non-null assertion throws if the fragment was created without that argument.
     */
    private val menuItem: UiDietMenu by lazy { requireArguments().getParcelable<UiDietMenu>(MENU_KEY)!! }

    /**
     * The adapter is built lazily, so the injected styleProvider is set before it is used. Its
     * callbacks read viewModel only when a dish is tapped, after onCreate has assigned it.
     */
    private val mealsAdapter: MenuMealsAdapter by lazy {
        MenuMealsAdapter(
            styleProvider = styleProvider,
            onSelectDish = { viewModel.onDishSelected(it) },
            onRate = { viewModel.onRateClicked(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each page fragment gets its own view model, which survives configuration changes along
        // with the fragment.
        viewModel = ViewModelProviders.of(this).get(MenuPagerViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_menu_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before the observers are registered, so a Success emitted on
        // observation can be submitted to a list that is already in place.
        viewModel.setMenu(menuItem)
        setupRecyclerView()
        styleViews()
        observeLiveData()
    }

    private fun observeLiveData() {
        observeBy(viewModel.menu, ::renderFetchStatus)
        observeBy(viewModel.selectDish, ::renderSelectDish)
        observeBy(viewModel.rateNavigator, ::navigateToRateFood)
    }

    private fun renderFetchStatus(state: FetchState<List<UiMealCategory>>) = when (state) {
        is FetchState.Progress -> {
            requireView().progressBar.visibility = View.VISIBLE
            requireView().recyclerView.visibility = View.GONE
            requireView().errorView.visibility = View.GONE
        }
        is FetchState.Success -> {
            requireView().progressBar.visibility = View.GONE
            // A null or empty result counts as "no meals". For example, Success(emptyList()) shows
            // the error view with the EMPTY_LIST icon instead of an empty list.
            if (state.result.isNullOrEmpty()) {
                requireView().recyclerView.visibility = View.GONE
                requireView().errorView.visibility = View.VISIBLE
                requireView().errorView.setMessage(R.string.mealerrorsemptyDataMeals, ErrorViewIcon.EMPTY_LIST)
            } else {
                requireView().recyclerView.visibility = View.VISIBLE
                requireView().errorView.visibility = View.GONE
                mealsAdapter.submitList(state.result)
            }
        }
        is FetchState.Error -> {
            requireView().progressBar.visibility = View.GONE
            requireView().recyclerView.visibility = View.GONE
            requireView().errorView.visibility = View.VISIBLE
            requireView().errorView.setMessage(R.string.mealerrorsemptyDataMeal, ErrorViewIcon.ERROR)
            // Besides the inline error view, the cause is also passed to errorHandler.
            errorHandler.makeError(state.cause)
        }
    }

    private fun renderSelectDish(status: FetchState<UiMealDish>) = when (status) {
        is FetchState.Progress -> {
            // During a selection the list stays visible and only the progress bar appears. After a
            // successful selection, the menu reload renders its own state.
            requireView().progressBar.visibility = View.VISIBLE
        }
        is FetchState.Success -> {
            // reload the menu so the selection is shown
            viewModel.setMenu(menuItem)
        }
        is FetchState.Error -> {
            requireView().progressBar.visibility = View.GONE
            errorHandler.makeError(status.cause)
        }
    }

    private fun styleViews() {
        with(styleProvider) {
            styleProgressBar(requireView().innerProgressBar)
        }
    }

    private fun setupRecyclerView() {
        requireView().recyclerView.apply {
            adapter = mealsAdapter
        }
    }

    private fun navigateToRateFood(rateDish: UiMealDish) {
        // Navigation goes through the parent fragment's NavController because the rate action is
        // defined on MenuFragmentDirections.
        requireParentFragment().findNavController().safeNavigate(
            MenuFragmentDirections.actionMenuFragmentToRateFoodFragment(rateDish)
        )
    }

    companion object {

        const val MENU_KEY = "MenuPagerFragment_menu"

        /**
         * Stores the menu under MENU_KEY. menuItem reads it back as a Parcelable.
         */
        fun newInstance(menu: UiDietMenu) = MenuPagerFragment().apply {
            arguments = bundleOf(MENU_KEY to menu)
        }
    }
}
