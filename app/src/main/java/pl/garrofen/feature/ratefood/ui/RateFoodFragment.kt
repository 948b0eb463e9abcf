package pl.garrofen.feature.ratefood.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentRateFoodBinding
import pl.garrofen.feature.menu.ui.model.UiMealDish

/**
 * The rating screen the menu's rate action opens: the dish it rates (argument "dish": its meal, name and
 * photo) and the stars. Sending a rating comes with the rating flow's own code.
 */
@AndroidEntryPoint(Fragment::class)
class RateFoodFragment : Hilt_RateFoodFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    private lateinit var binding: FragmentRateFoodBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentRateFoodBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dish = requireArguments().getParcelable<UiMealDish>("dish")!!
        with(binding) {
            styleProvider.styleToolbar(toolbar)
            styleProvider.styleRatingBar(foodRatingBar)
            toolbar.setOnLeftActionClick { findNavController().navigateUp() }
            rateMealType.text = dish.categoryName
            rateMealName.text = dish.dish.dishName
            foodRatingBar.rating = dish.rating
            imageContainer.isVisible = dish.showDishPhotosInMenu && !dish.dish.photo.isNullOrBlank()
            if (imageContainer.isVisible) {
                Glide.with(dietImageView).load(dish.dish.photo).placeholder(R.drawable.placeholder_news_list).into(dietImageView)
            }
        }
    }
}
