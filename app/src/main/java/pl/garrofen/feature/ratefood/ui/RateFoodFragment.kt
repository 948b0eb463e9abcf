/*
 * Lets the user rate a dish. Argument parsing and styling happen once in onViewCreated, and the
 * view model's rate call starts the sending. renderRateState then reacts to progress, success or
 * error: it disables the button while sending, goes back on success and shows the error text on
 * failure.
 */
package pl.garrofen.feature.ratefood.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.error.resolveErrorMessage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.databinding.FragmentRateFoodBinding
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.menu.ui.model.UiMealDish

/**
 * The rating screen the menu's rate action opens: the dish it rates (argument "dish": its meal, name and
 * photo), the stars and a comment. Sending them goes back to the menu, which shows the rating.
 */
@AndroidEntryPoint(Fragment::class)
class RateFoodFragment : Hilt_RateFoodFragment(), ViewLifecycleOwner {

    @Inject
    lateinit var styleProvider: StyleProvider

    /**
     * Set in onCreateView; it must not be read before that.
     */
    private lateinit var binding: FragmentRateFoodBinding

    private val viewModel: RateFoodViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRateFoodBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "dish" argument is required; without it, !! throws here.
        val dish = requireArguments().getParcelable<UiMealDish>("dish")!!
        with(binding) {
            styleProvider.styleToolbar(toolbar)
            styleProvider.styleRatingBar(foodRatingBar)
            styleProvider.styleButtonColor(rateFoodButton)
            styleProvider.styleProgressBar(progressBar)
            toolbar.setOnLeftActionClick { findNavController().navigateUp() }
            toolbar.setToolbarTitle(R.string.ratefoodtitle)
            textSectionRateMeal.setText(R.string.ratefoodrateMeal)
            textSectionComment.setText(R.string.ratefoodcomment)
            rateFoodButton.setText(R.string.ratefoodsend)
            rateFoodButton.isVisible = true
            rateFoodButton.setOnClickListener {
                // Moves focus onto focusClearingView, taking it off the comment field before the
                // values are read.
                focusClearingView.requestFocus()
                // The "no stars" text is set before rate is asked, so when rate returns false,
                // that message is the one shown. A true return hides the error until a state
                // arrives.
                errorTextView.setText(R.string.ratefooderrorsnoStars)
                errorTextView.isVisible = !viewModel.rate(dish, foodRatingBar.rating, commentEditText.text.toString())
            }
            rateMealType.text = dish.categoryName
            rateMealName.text = dish.dish.dishName
            // Starts from the dish's existing rating, so a rated dish opens with its stars filled
            // in.
            foodRatingBar.rating = dish.rating
            // The photo shows only when the menu allows photos and the URL is non-blank; Glide
            // loads only in that case.
            imageContainer.isVisible = dish.showDishPhotosInMenu && !dish.dish.photo.isNullOrBlank()
            if (imageContainer.isVisible) {
                Glide.with(dietImageView).load(dish.dish.photo).placeholder(R.drawable.placeholder_news_list).into(dietImageView)
            }
        }
        // Each rate state is passed to renderRateState.
        observeBy(viewModel.rateState, ::renderRateState)
    }

    private fun renderRateState(state: FetchState<Unit>) = with(binding) {
        // During Progress the spinner shows and the button is disabled, which blocks a second
        // send. Success and Error enable the button again.
        progressBar.isVisible = state is FetchState.Progress
        rateFoodButton.isEnabled = state !is FetchState.Progress
        when (state) {
            is FetchState.Success -> findNavController().navigateUp()
            is FetchState.Error -> {
                // The cause is resolved to a readable message, replacing any "no stars" text set
                // earlier.
                errorTextView.text = resolveErrorMessage(requireContext(), state.cause)
                errorTextView.isVisible = true
            }
            is FetchState.Progress -> errorTextView.isVisible = false
        }
    }
}
