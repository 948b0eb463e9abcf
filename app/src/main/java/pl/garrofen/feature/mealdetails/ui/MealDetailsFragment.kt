/*
 * Renders one meal's details screen: photo, description, rating with the user's and company's
 * comments, and the dish name followed by tag icons. onViewCreated wires the close actions, then
 * collects the view model's uiState and eventFlow in the view lifecycle scope, and applies
 * styling. Each uiState emission runs setupMealInfo, which also calls prepareTagsList. The title
 * is drawn only when a SetupDishName event arrives. An instance built by newInstance is flagged as
 * alternative, so back and the toolbar's right action remove it through a fragment transaction
 * instead of navigating up.
 */
package pl.garrofen.feature.mealdetails.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.databinding.FragmentMealDetailsBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.common.extensions.getDp
import pl.garrofen.feature.mealdetails.model.UiMealDetails
import pl.garrofen.utils.CenteredImageSpan
import pl.garrofen.utils.nullIfBlank
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MealDetailsFragment : Hilt_MealDetailsFragment(), ViewLifecycleOwner {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val binding by viewBinding(FragmentMealDetailsBinding::inflate)
    private val viewModel by viewModels<MealDetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback is registered only for the alternative instance and is bound to
        // viewLifecycleOwner, so it is dropped with the view. commitAllowingStateLoss lets the
        // removal go through even after state has been saved.
        if (arguments?.getBoolean(ALTERNATIVE_INSTANCE, false) == true) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        parentFragmentManager.beginTransaction().remove(this@MealDetailsFragment).commitAllowingStateLoss()
                    }
                }
            )
        }
        setupListeners()
        observeUiState()
        observeEvents()
        styleViews()
    }

    private fun setupListeners() {
        with(binding) {
            // Mirrors the back handling: an alternative instance removes itself from the parent
            // fragment manager, while a navigation-graph instance pops its destination.
            toolbar.setOnRightActionClick {
                if (arguments?.getBoolean(ALTERNATIVE_INSTANCE, false) == true) {
                    parentFragmentManager
                        .beginTransaction()
                        .remove(this@MealDetailsFragment)
                        .commitAllowingStateLoss()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observeUiState() {
        viewModel.uiState
            .onEach {
                // setupMealInfo, called next, sets the same container's visibility again from
                // whether the photo is blank.
                binding.imageContainer.isVisible = it.meal.showDishPhotosInMenu
                setupMealInfo(it.meal)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents() {
        viewModel.eventFlow.onEach { event ->
            when (event) {
                is MealDetailsViewModel.MealDetailsEvent.SetupDishName -> setupDishName(event.tagsList, event.dishName)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun styleViews() {
        with(binding) {
            styleProvider.styleToolbar(toolbar)
            styleProvider.styleRatingBar(ratingLayout.ratingBar)
            styleProvider.styleTextViewWithMainColor(ratingLayout.ratingCompanyComment)
        }
    }

    private fun setupMealInfo(meal: UiMealDetails) {
        // This runs on every uiState emission, so the tag list is requested again each time the
        // state changes.
        viewModel.prepareTagsList(meal.description.dishName)
        with(binding) {
            // A blank or null photo hides the container but still gives it a fixed height of
            // MAXIMUM_IMAGE_PLACEHOLDER_HEIGHT dp converted to pixels.
            if (meal.description.photo.isNullOrBlank()) {
                imageContainer.layoutParams = imageContainer.layoutParams.apply {
                    height = getPixelValue(requireContext(), MAXIMUM_IMAGE_PLACEHOLDER_HEIGHT)
                }
                imageContainer.isVisible = false
            } else {
                imageContainer.isVisible = true
                // Glide shows the news placeholder while loading and the same drawable on failure,
                // so the image area is never left empty.
                Glide
                    .with(dietImageView)
                    .load(meal.description.photo)
                    .placeholder(R.drawable.placeholder_news_list)
                    .fitCenter()
                    .error(R.drawable.placeholder_news_list)
                    .into(dietImageView)
            }

            // If the fragment is detached, context is null and the description keeps its previous
            // text.
            context?.let { mealDescription.text = meal.description.toSpanny(it, meal.ingredientsAllergensShowPolicy) }

            // A present rating shows it read-only: the rate button and arrow are hidden. Each
            // comment view is shown only when nullIfBlank returns a value for it.
            if (meal.rating != null) {
                ratingLayout.root.visibility = View.VISIBLE
                ratingLayout.rateButton.visibility = View.GONE
                ratingLayout.rateArrowIcon.visibility = View.GONE
                ratingLayout.ratingBar.rating = meal.rating
                nullIfBlank(meal.comment)?.let {
                    ratingLayout.ratingComment.visibility = View.VISIBLE
                    ratingLayout.ratingComment.text = it
                } ?: run { ratingLayout.ratingComment.visibility = View.GONE }
                nullIfBlank(meal.reply)?.let {
                    ratingLayout.ratingCompanyComment.visibility = View.VISIBLE
                    ratingLayout.ratingCompanyComment.text = it
                } ?: run { ratingLayout.ratingCompanyComment.visibility = View.GONE }
            } else {
                ratingLayout.root.visibility = View.GONE
            }
        }
    }

    /**
     * The title is the dish name, then for each tag a space and an empty-text image span. For
     * example, two tags give "Name", a space, the first icon, a space, the second icon. Every icon
     * is MEAL_TAG_SIZE high. The eat-hot and eat-cold icons get a null width, and the others get a
     * width equal to that height.
     */
    private fun setupDishName(tagsList: List<Int>, dishName: String) {
        with(binding) {
            context?.let { context ->
                name.text = Spanny(dishName).apply {
                    tagsList.forEach { tag ->
                        append(" ")
                        append(
                            "",
                            CenteredImageSpan(
                                context,
                                tag,
                                height = getDp(MEAL_TAG_SIZE),
                                width = getDp(MEAL_TAG_SIZE).takeIf {
                                    tag != R.drawable.ic_eat_hot && tag != R.drawable.ic_eat_cold
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density. For example, 250 dp at a density of 2.0 gives
     * 500 px, and toInt drops any fraction.
     */
    private fun getPixelValue(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    companion object {

        /**
         * The bundle carries the meal under MEAL_DETAILS_ALTERNATIVE_ARG and sets the
         * ALTERNATIVE_INSTANCE flag that switches the close behaviour to fragment removal.
         */
        fun newInstance(mealDetails: UiMealDetails) = MealDetailsFragment().apply {
            arguments = bundleOf(
                MEAL_DETAILS_ALTERNATIVE_ARG to mealDetails,
                ALTERNATIVE_INSTANCE to true
            )
        }

        const val MEAL_DETAILS_ALTERNATIVE_ARG = "MEAL_DETAILS_ALTERNATIVE_ARG"

        private const val ALTERNATIVE_INSTANCE = "ALTERNATIVE_INSTANCE"

        private const val MAXIMUM_IMAGE_PLACEHOLDER_HEIGHT = 250

        const val MEAL_TAG_SIZE = 22
        const val MEAL_TAG_ON_IMAGE_SIZE_LIST = 18
        const val MEAL_TAG_ON_IMAGE_SIZE_GRID = 20
    }
}
