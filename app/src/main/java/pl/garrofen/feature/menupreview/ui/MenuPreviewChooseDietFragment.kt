/*
 * Lets the user pick a diet, a diet variant, a caloric variant and a menu schedule from four
 * spinners. Each spinner's listener forwards the picked item to the view model. Every emission of
 * the view model's uiState rebuilds all four adapters, restores their selections and sets the
 * arrow icons' visibility. eventFlow drives navigation. Both flows are collected in the view
 * lifecycle's scope, so updates stop when the view is destroyed.
 */
package pl.garrofen.feature.menupreview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.base.navigateUpWithActivityHandling
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentMenuPreviewChooseDietBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.network.model.CaloricVariant
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.DietVariant
import pl.garrofen.feature.menupreview.network.model.MenuSchedule
import pl.garrofen.feature.menupreview.ui.adapter.ChooseCaloricVariantSpinnerAdapter
import pl.garrofen.feature.menupreview.ui.adapter.ChooseDietSpinnerAdapter
import pl.garrofen.feature.menupreview.ui.adapter.ChooseVariantSpinnerAdapter
import pl.garrofen.feature.menupreview.ui.adapter.ScheduleSpinnerAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.SpinnerHelperFeature

/**
 * Hilt fills the lateinit fields below when the fragment attaches, so they are ready by
 * onViewCreated; reading one before injection throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint(Fragment::class)
class MenuPreviewChooseDietFragment : Hilt_MenuPreviewChooseDietFragment() {
    private val binding by viewBinding(FragmentMenuPreviewChooseDietBinding::inflate)
    /**
     * The view model is scoped to this fragment, so it outlives view recreation while the fragment
     * itself stays alive.
     */
    private val viewModel by viewModels<MenuPreviewChooseDietViewModel>()

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var spinnerHelperFeature: SpinnerHelperFeature

    @Inject
    lateinit var menuPreviewMealFeature: MenuPreviewMealFeature

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view comes from the binding delegate, not from the inflater and container
        // parameters.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is created enabled and is removed with the view lifecycle. While this view
        // exists, system back never pops the screen directly: it goes to the view model, which
        // answers through eventFlow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            },
        )

        initListeners()
        observeState()
        observeEvents()

        styleProvider.styleToolbar(binding.toolbar)

        menuPreviewMealFeature.handleDietCaloricVariantsSpinnerVisibility(
            binding.dietCaloricVariantsSpinner,
            binding.openCaloricVariantsSpinnerImage
        )
    }

    private fun initListeners() {
        binding.apply {
            toolbar.setOnLeftActionClick {
                viewModel.onBackPressed()
            }

            toolbar.setOnRightActionClick {
                viewModel.onCancelClicked()
            }

            // Each callback receives an untyped item, so the type check drops any item that is not
            // of the spinner's expected model type.
            setupSpinner(dietsSpinner, openDietsSpinnerImage) {
                if (it is Diet) viewModel.onDietSelected(it)
            }
            setupSpinner(dietVariantsSpinner, openDietVariantSpinnerImage) {
                if (it is DietVariant) viewModel.onDietVariantSelected(it)
            }
            setupSpinner(dietCaloricVariantsSpinner, openCaloricVariantsSpinnerImage) {
                if (it is CaloricVariant) viewModel.onCaloricVariantSelected(it)
            }
            setupSpinner(dietPeriodsSpinner, openPeriodsSpinnerImage) {
                if (it is MenuSchedule) viewModel.onMenuScheduleSelected(it)
            }
        }
    }

    private fun setupSpinner(
        spinner: Spinner, spinnerArrow: ImageView, selectedCallback: (Any) -> Unit
    ) {
        // With no attached context, styling is skipped but the selection listener is still
        // installed.
        context?.let {
            spinnerHelperFeature.styleSpinner(it, spinner)
            spinnerHelperFeature.styleSpinnerIcon(it, spinnerArrow)
        }
        // Android can also report selections that observeState sets in code, not only taps. The
        // view model may therefore get the same item again after each state update.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // A null parent or a null item at the position means no callback is made.
                parent?.getItemAtPosition(position)?.let {
                    selectedCallback(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun observeEvents() {
        viewModel.eventFlow.onEach { event ->
            when (event) {
                MenuPreviewChooseDietViewModel.Event.NavigateUp -> findNavController().navigateUp()
                // Closing pops this destination first. It then calls
                // navigateUpWithActivityHandling on the same controller for the next step up.
                MenuPreviewChooseDietViewModel.Event.CloseDietPreview -> {
                    findNavController().navigateUp()
                    navigateUpWithActivityHandling(findNavController(), this)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeState() {
        // Each emission builds fresh adapters instead of updating the old ones, so every spinner's
        // contents always match the latest state.
        viewModel.uiState.onEach { state ->
            binding.apply {
                with(dietsSpinner) {
                    adapter = ChooseDietSpinnerAdapter(
                        context = requireContext(),
                        items = state.chooseState.spinnerDietsOptions,
                        spinnerHelperFeature = spinnerHelperFeature
                    )
                    // When no diet is selected, the first option is shown. This needs a non-empty
                    // diet list, because first() throws NoSuchElementException on an empty one.
                    // indexOf compares with equals, so the selection must equal an element of the
                    // options.
                    val selectedItem = state.chooseState.spinnerDietsSelection
                        ?: state.chooseState.spinnerDietsOptions.first()
                    setSelection(state.chooseState.spinnerDietsOptions.indexOf(selectedItem))
                }

                with(dietVariantsSpinner) {
                    isVisible = state.chooseState.variantsVisible
                    adapter = ChooseVariantSpinnerAdapter(
                        context = requireContext(),
                        items = state.chooseState.spinnerVariantsOptions,
                        spinnerHelperFeature = spinnerHelperFeature,
                        menuPreviewFeature = menuPreviewMealFeature
                    )
                    // Unlike diets, variants use firstOrNull. An empty variant list therefore
                    // leaves the selection unchanged instead of throwing.
                    val selectedItem = state.chooseState.spinnerVariantsSelection
                        ?: state.chooseState.spinnerVariantsOptions.firstOrNull()
                    selectedItem?.let { setSelection(state.chooseState.spinnerVariantsOptions.indexOf(it)) }
                }

                with(dietCaloricVariantsSpinner) {
                    isVisible = state.chooseState.caloricVariantsVisible
                    adapter = ChooseCaloricVariantSpinnerAdapter(
                        context = requireContext(),
                        items = state.chooseState.spinnerCaloricOptions,
                        spinnerHelperFeature = spinnerHelperFeature
                    )
                    // The caloric spinner follows the same rule as variants: with no selection and
                    // no options, setSelection is skipped.
                    val selectedItem = state.chooseState.spinnerCaloricSelection
                        ?: state.chooseState.spinnerCaloricOptions.firstOrNull()
                    selectedItem?.let { setSelection(state.chooseState.spinnerCaloricOptions.indexOf(it)) }
                }

                // The periods spinner is always hidden but still gets its adapter and selection
                with(dietPeriodsSpinner) {
                    // The periods spinner stays hidden, but it still gets an adapter and a
                    // selection built from the state.
                    isVisible = false
                    adapter = ScheduleSpinnerAdapter(
                        context = requireContext(),
                        schedules = state.chooseState.spinnerPeriodsOptions,
                        spinnerHelperFeature = spinnerHelperFeature,
                        locale = appPreferences.companyStorage.localizationSettings.locale
                    )
                    // As with diets, an empty schedule list with no selection makes first() throw.
                    val selectedItem = state.chooseState.spinnerPeriodsSelection
                        ?: state.chooseState.spinnerPeriodsOptions.first()
                    setSelection(state.chooseState.spinnerPeriodsOptions.indexOf(selectedItem))
                }

                // The arrow is hidden only when there is exactly one diet. For example, one option
                // hides it, while zero or three options show it.
                openDietsSpinnerImage.isVisible =
                    state.chooseState.spinnerDietsOptions.size != 1
                // The variant arrow needs both a visible variant spinner and an option count other
                // than one.
                openDietVariantSpinnerImage.isVisible =
                    state.chooseState.variantsVisible && state.chooseState.spinnerVariantsOptions.size != 1
                // For caloric variants, the count rule is delegated to menuPreviewMealFeature with
                // the option count, and it applies only while the caloric spinner is visible.
                openCaloricVariantsSpinnerImage.isVisible =
                    state.chooseState.caloricVariantsVisible && menuPreviewMealFeature.openCaloricVariantsSpinnerImageVisibility(
                        state.chooseState.spinnerCaloricOptions.size
                    )
                openPeriodsSpinnerImage.isVisible = false
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
