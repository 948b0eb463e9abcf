/*
 * Shows one discount picked by id from the company settings: newInstance stores the id,
 * onViewCreated looks it up in discountList and hands it to show, which fills the same layout for
 * any UiNewsDetails.
 */
package pl.garrofen.feature.mydiet.ui.discountinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.databinding.FragmentDiscountInfoBinding
import pl.garrofen.feature.newsdetails.ui.model.UiNewsDetails
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** One page of My Diet's discounts: the catering's discount (from the company settings) with its picture and text. */
@AndroidEntryPoint(Fragment::class)
class DiscountInfoFragment : Hilt_DiscountInfoFragment() {

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDiscountInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong gives 0 for a missing key, which then matches only a discount with id 0.
        val id = requireArguments().getLong(DISCOUNT_ID_KEY)
        // An id no longer in the stored list returns early and leaves the layout unfilled.
        val discount = appPreferences.companyStorage.discountList.firstOrNull { it.id == id } ?: return
        FragmentDiscountInfoBinding.bind(view).show(this, discount)
    }

    companion object {
        private const val DISCOUNT_ID_KEY = "DISCOUNT_ID_KEY"

        fun newInstance(discountId: Long) = DiscountInfoFragment().apply { arguments = bundleOf(DISCOUNT_ID_KEY to discountId) }
    }
}

/** Shows a discount or news item: its title and text (HTML), and its picture when it has one. */
internal fun FragmentDiscountInfoBinding.show(fragment: Fragment, news: UiNewsDetails) {
    // Title in bold, a line break, then the content, parsed together in compact mode into styled
    // text.
    newsWebView.text = HtmlCompat.fromHtml("<b>${news.title}</b><br/>${news.content}", HtmlCompat.FROM_HTML_MODE_COMPACT)
    discountImage.isVisible = !news.image.isNullOrEmpty()
    // The visibility just set stands for a non-empty image, so Glide loads only when there is one,
    // tied to the fragment's lifecycle.
    if (discountImage.isVisible) Glide.with(fragment).load(news.image).into(discountImage)
}
