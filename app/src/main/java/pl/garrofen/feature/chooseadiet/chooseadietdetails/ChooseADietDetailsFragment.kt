/*
 * Shows one diet's details taken from the view model's state and turns the view model's one-shot
 * events into navigation. onViewCreated starts both collections, applies styling and attaches
 * click listeners. Clicks only call the view model; screen changes happen when its events arrive,
 * either finishing the host activity or opening the menu preview. Both flows are collected in the
 * view lifecycle's scope, so they stop when the view is destroyed.
 */
package pl.garrofen.feature.chooseadiet.chooseadietdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.databinding.FragmentChooseADietDetailsBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.chooseadiet.chooseadietdetails.ChooseADietDetailsViewModel.ChooseADietDetailsEvent
import pl.garrofen.feature.common.ImageManager
import pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs
import pl.garrofen.feature.order.ui.model.UiChooseADiet
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ChooseADietDetailsFragment :
    Hilt_ChooseADietDetailsFragment(),
    ViewLifecycleOwner {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val binding by viewBinding(FragmentChooseADietDetailsBinding::inflate)

    private val viewModel by viewModels<ChooseADietDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before the listeners are attached, so the view model can react to the
        // first click.
        observeUiState()
        observeEvents()
        styleViews()
        setupListeners()
    }

    private fun observeUiState() {
        viewModel.uiState
            .onEach { state ->
                setupDietData(state.diet)
                // The menu button's visibility comes from each state emission, not from the
                // layout.
                binding.navigateToMenuPreview.isVisible = state.isMenuButtonVisible
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents() {
        // Each event maps to exactly one navigation action.
        viewModel.eventsFlow.onEach { event: ChooseADietDetailsEvent ->
            when (event) {
                is ChooseADietDetailsEvent.NavigateUp -> navigateUp()
                is ChooseADietDetailsEvent.NavigateToMenuPreview -> navigateToMenuPreview(event.dietId)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun styleViews() = with(binding) {
        // Only the price and the menu button are styled here; the other views keep their layout
        // styling.
        styleProvider.styleTextViewWithMainColor(price)

        styleProvider.styleTextViewBackgroundColor(navigateToMenuPreview)
        styleProvider.styleTextViewWithTextColor(navigateToMenuPreview)
    }

    private fun setupListeners() = with(binding) {
        // The right toolbar action goes through the view model, so navigating up waits for its
        // NavigateUp event.
        toolbar.setOnRightActionClick {
            viewModel.onNavigateUp()
        }

        navigateToMenuPreview.setOnClickListener {
            viewModel.onNavigateToMenuPreview()
        }
    }

    private fun setupDietData(diet: UiChooseADiet) = with(binding) {
        // The URL uses the last entry of squareSizes, and orEmpty keeps the argument non-null when
        // the image or its sizes are missing. The same placeholder appears while loading and on
        // error.
        Glide
            .with(dietImageView)
            .load(ImageManager.mapSquareImageURL(diet.image?.squareImage, diet.image?.squareSizes?.lastOrNull()).orEmpty())
            .placeholder(R.drawable.placeholder_news_list)
            .fitCenter()
            .error(R.drawable.placeholder_news_list)
            .into(dietImageView)

        name.text = diet.name
        price.text = diet.price
        description.text = diet.description
    }

    /**
     * This finishes the whole host activity instead of popping the navigation back stack. The safe
     * call skips it when the fragment is detached.
     */
    private fun navigateUp() {
        activity?.finish()
    }

    private fun navigateToMenuPreview(dietId: Long) {
        // The diet id from the event is passed as the first argument of MenuPreviewFragmentArgs,
        // and null as the second.
        findNavController().safeNavigate(
            ChooseADietDetailsFragmentDirections.actionChooseADietDetailsFragmentToMenuPreviewFragment(
                MenuPreviewFragmentArgs(dietId, null)
            )
        )
    }
}
