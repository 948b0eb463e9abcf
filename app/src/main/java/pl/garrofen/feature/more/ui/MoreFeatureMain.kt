/*
 * Fills the More screen's recycler view with its entries. The entry list comes from three company
 * feature flags in stored preferences and from whether an access token is present. That list goes
 * to an adapter along with the caller's click callback and the style provider, after which the
 * list's scrolling is disabled and spacing is added between rows. Preferences are read again on
 * every call, so calling again rebuilds the entries from the current values.
 */
package pl.garrofen.feature.more.ui

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentMoreBinding
import pl.garrofen.feature.common.extensions.disableScrolling
import pl.garrofen.feature.more.ui.adapter.MoreAdapter
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.decorator.SimpleLinearDecorator

class MoreFeatureMain(
    private val styleProvider: StyleProvider,
    private val appPreferences: AppPreferences
) : MoreFeature {
    override fun setupUi(
        binding: FragmentMoreBinding?,
        context: Context,
        onMoreItemClickListener: ((MoreScreenDestinations) -> Unit)
    ) {
        // A null binding makes the whole call do nothing.
        binding?.run {
            moreRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = MoreAdapter(
                    context = context,
                    moreItems = MoreItemsSource.getMoreItems(
                        appPreferences.companyStorage.customerAppPollsAvailable,
                        appPreferences.companyStorage.customerAppContactAvailable,
                        appPreferences.companyStorage.customerAppCaloriesCalculatorAvailable,
                        isAuthorized = appPreferences.accessToken != null
                    ),
                    onMoreItemClickListener = onMoreItemClickListener,
                    styleProvider = styleProvider
                )
                disableScrolling()
                // Each call adds another decoration, so running setup twice on the same binding
                // stacks the row spacing.
                addItemDecoration(SimpleLinearDecorator(context.resources.getDimensionPixelOffset(R.dimen.vertical_margin_medium)))
            }
        }
    }
}
