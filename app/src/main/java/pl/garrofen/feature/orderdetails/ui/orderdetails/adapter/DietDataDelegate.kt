/*
 * Binds one diet entry of the order-details list into an item_diet_data row. The adapter routes an
 * item here when it is a UiDietData; the row is then filled with the diet name, day count and
 * per-day price, the total price, a bold date range, a rounded image, a nested list of additions,
 * the owner and an optional exclusions block. The style provider, preferences and click listener
 * are held for the delegate's lifetime, used on every bind and passed on to each nested
 * AdditionDataAdapter. Rows are reused, so on each bind the nested adapter is set or cleared and
 * the exclusions block is shown or hidden.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import kotlinx.android.synthetic.main.item_diet_data.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.common.ImageManager
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDietData
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiOrderDetailsItem
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.AppDateUtils
import pl.garrofen.utils.formatCurrency
import pl.garrofen.utils.getString

class DietDataDelegate(
    private val styleProvider: StyleProvider,
    private val appPreferences: AppPreferences,
    private val dietItemRightIconClickListener: OrderDetailsAdapter.DietItemRightIconClickListener
) : AdapterDelegate<UiOrderDetailsItem> {

    /**
     * This check is what makes the casts in onBindViewHolder hold; an item routed here without it
     * would throw ClassCastException.
     */
    override fun isForViewType(item: UiOrderDetailsItem) = item is UiDietData

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_diet_data,
            parent,
            false)
    )

    override fun onBindViewHolder(
        item: UiOrderDetailsItem,
        holder: RecyclerView.ViewHolder
    ) {
        item as UiDietData
        holder as ViewHolder

        with(holder.itemView) {
            styleProvider.styleTextViewWithMainColor(price)
            styleProvider.styleTextViewWithMainColor(dietOwner)
            styleProvider.styleTextViewWithMainColor(exclusionsPriceSum)

            description.text = createDietNameString(context, item)

            // The day count is the size of the days list, not numberOfDays as in the exclusions
            // block. For example, a list of 1 gives "1", a space, the singular word, a space and
            // the per-day price; a list of 5 uses the plural word instead.
            textDaysAndPrice.text = Spanny(item.days.size.toString())
                .append(" ")
                .append(
                    when (item.days.size == 1) {
                        true -> context.getString(R.string.ordererrorsdayTimesSingular)
                        false -> context.getString(R.string.globaldaysX)
                    }
                )
                .append(" ")
                .append(formatCurrency(item.pricePerDay, appPreferences))

            price.text = Spanny(formatCurrency(item.price, appPreferences))

            val timeZone = appPreferences.companyStorage.localizationSettings.timezone
            val locale = appPreferences.companyStorage.localizationSettings.locale

            val dateFrom = AppDateUtils.formatDateWithTimeZone(
                item.dateFrom,
                timeZone,
                locale
            )

            val dateTo = AppDateUtils.formatDateWithTimeZone(
                item.dateTo,
                timeZone,
                locale
            )

            val label = Spanny(context.getText(R.string.orderorderPeriod)).append(": ")
            val dateString = "$dateFrom - $dateTo"
            // Only the appended date range is bold
            val resultText = label.apply {
                // The start index is taken before appending, so the bold span covers exactly the
                // date range: with a label 8 characters long, the span runs from 8 to the new
                // length. INCLUSIVE_EXCLUSIVE means text inserted at the start would also be bold,
                // while text appended after it would not.
                val start = length
                append(dateString)
                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            orderPeriod.text = resultText

            // The last squareSizes entry is passed, or null when the image, its size list or the
            // list's entries are missing. The same drawable serves as placeholder and error image,
            // so a missing or failed image looks the same. Loading into the reused ImageView
            // replaces any request still running for an earlier item.
            Glide.with(dietImage)
                .load(
                    ImageManager.mapSquareImageURL(
                        item.image?.squareImage,
                        item.image?.squareSizes?.lastOrNull()
                    )
                )
                .placeholder(R.drawable.placeholder_news_list)
                .error(R.drawable.placeholder_news_list)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(context.resources.getDimension(R.dimen.image_corner_radius).toInt())))

                .into(dietImage)

            val additions = item.additions

            // The nested list gets an adapter only when there are additions; otherwise any adapter
            // left from a previous item is cleared.
            if (!additions.isNullOrEmpty()) {
                // A new nested adapter is built on every bind and receives the whole item along
                // with the shared dependencies.
                val additionalAdapter = AdditionDataAdapter(styleProvider, appPreferences, dietItemRightIconClickListener, item)
                initRecyclerView(additionDataRecyclerView, context, additionalAdapter)
            } else {
                additionDataRecyclerView.adapter = null
            }

            setDietOwner(this, item)
            setExclusionsPrice(this, item)

            // The whole row is clickable. The listener is replaced on each bind, so a reused row
            // reports the ids and owner name of its current item.
            setOnClickListener {
                dietItemRightIconClickListener.onRightIconClickListener(
                    item.orderId,
                    item.orderDietId,
                    item.dietOwnerName,
                )
            }
        }
    }

    /**
     * Each call installs a fresh LinearLayoutManager along with the adapter.
     */
    private fun initRecyclerView(
        recyclerView: RecyclerView,
        context: Context,
        additionAdapterManager: AdditionDataAdapter
    ) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = additionAdapterManager
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * With meal selection enabled, the meal names are joined with ", " as an extra format
     * argument; an empty meal list gives an empty string there.
     */
    private fun createDietNameString(context: Context, item: UiDietData): String {
        return when(item.mealsSelectionEnabled) {
            true -> context.getString(
                R.string.dietdisplayNameWithMeals,
                item.dietName,
                item.dietVariantName,
                item.dietVariantMeals.map { it.name }.joinToString(),
                item.caloriesDisplayName
            )
            false -> context.getString(
                R.string.dietdisplayName,
                item.dietName,
                item.dietVariantName,
                item.caloriesDisplayName
            )
        }
    }

    private fun setDietOwner(view: View, item: UiDietData){
        with(view) {
            // Unlike the period label, the colon here is appended without a following space.
            dietOwnerLabel.text = Spanny(context.getString(R.string.dietdietFor)).append(":")
            dietOwner.text = item.dietOwnerName
        }
    }

    private fun setExclusionsPrice(view: View, item: UiDietData){
        with(view) {
            // Only a strictly positive price shows the block. BigDecimal comparison ignores scale,
            // so 0.00 counts as zero and, like a negative value, hides it.
            if (item.exclusionPrice > BigDecimal.ZERO) {
                exclusionsPriceLayout.visibility = View.VISIBLE
                exclusionsPriceSum.text = formatCurrency(item.exclusionPrice, appPreferences)
                // This uses numberOfDays, while the main price line counts the days list.
                exclusionsDaysAndPrice.text = getString(
                    R.string.dietnumberOfDaysAndPrice,
                    item.numberOfDays.toString(),
                    formatCurrency(item.exclusionPricePerDay, appPreferences)
                )
            } else {
                exclusionsPriceLayout.visibility = View.GONE
            }
        }
    }
}
