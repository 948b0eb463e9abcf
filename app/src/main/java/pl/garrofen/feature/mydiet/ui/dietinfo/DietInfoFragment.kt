/*
 * Shows one active diet passed in as a parcelable argument: newInstance stores a UiDietInfo under
 * DIET_INFO_KEY and onViewCreated reads it back and fills the layout. Name parts go through the
 * flavor's MyDietFeature, the period line combines a flavor string with the diet's period text,
 * and the status text and right image take the main colour.
 */
package pl.garrofen.feature.mydiet.ui.dietinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentDietInfoBinding
import pl.garrofen.feature.mydiet.MyDietFeature

/** One page of My Diet's active diets: the diet's name, variant and calories, its order period and status. */
@AndroidEntryPoint(Fragment::class)
class DietInfoFragment : Hilt_DietInfoFragment() {

    @Inject
    lateinit var myDietFeature: MyDietFeature

    @Inject
    lateinit var styleProvider: StyleProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDietInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be present, as newInstance puts it; a fragment made any other way
        // fails here. Arguments survive recreation, so the diet is restored with the fragment.
        val diet = requireArguments().getParcelable<UiDietInfo>(DIET_INFO_KEY)!!
        FragmentDietInfoBinding.bind(view).run {
            myDietFeature.setDietInfo(diet.dietName, diet.dietVariantName, diet.caloriesDisplayName, dietInfo)
            dietPeriod.text = getString(R.string.mydietPeriod, getString(myDietFeature.getOrderPeriodFlavorText()), diet.period)
            status.setText(if (diet.started) R.string.mydietStatusActive else R.string.mydietStatusUpcoming)
            styleProvider.styleTextViewWithMainColor(status)
            styleProvider.styleDrawableWithMainColor(rightImage)
            // A null or empty image skips Glide and sets the placeholder directly; otherwise the
            // placeholder shows until the load finishes, which is tied to this fragment's
            // lifecycle.
            if (diet.image.isNullOrEmpty()) {
                dietImageView.setImageResource(R.drawable.placeholder_news_list)
            } else {
                Glide.with(this@DietInfoFragment).load(diet.image).placeholder(R.drawable.placeholder_news_list).into(dietImageView)
            }
        }
    }

    companion object {
        private const val DIET_INFO_KEY = "DIET_INFO_KEY"

        fun newInstance(diet: UiDietInfo) = DietInfoFragment().apply { arguments = bundleOf(DIET_INFO_KEY to diet) }
    }
}
