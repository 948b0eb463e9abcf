/*
 * Renders one selectable saved delivery address in the delivery-method list. Binding casts the
 * item and holder, then hides or shows the whole row and its top margin. It then fills each detail
 * line and sets the checkbox state and click callback last. Every detail line goes through
 * setVisibilityAndText, which shows a line only when the item's per-field form flag is on and the
 * value is present. The line's text is a string-resource prefix plus the value, built by
 * StringUtils with a bold font. The delegate keeps no selection state and only reports the clicked
 * item's id.
 */
package pl.garrofen.feature.changedailydeliveryaddress.ui.delegates

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.binaryfork.spanny.Spanny

import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemDailyDeliveryAddressBinding
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiCheckedDeliveryAddress
import pl.garrofen.feature.changedailydeliveryaddress.ui.model.UiDeliveryMethodItem
import pl.garrofen.utils.StringUtils

class DeliveryAddressDelegate(
    private val stringUtils: StringUtils,
    private val styleProvider: StyleProvider,
    private val itemSelectedListener: (id: Long) -> Unit,
) : AdapterDelegate<UiDeliveryMethodItem> {

    companion object {
        /**
         * Top margin in dp, which getPixelValue converts to pixels using screen density; at
         * density 2.0 it becomes 24 px.
         */
        private const val MARGIN_TOP = 12
    }

    override fun isForViewType(item: UiDeliveryMethodItem): Boolean = item is UiCheckedDeliveryAddress

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryAddressViewHolder =
        ItemDailyDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::DeliveryAddressViewHolder)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(item: UiDeliveryMethodItem, holder: RecyclerView.ViewHolder) {
        with((holder as DeliveryAddressViewHolder).binding) {
            // This cast relies on isForViewType having matched a UiCheckedDeliveryAddress.
            item as UiCheckedDeliveryAddress
            setItemVisibility(item.isVisible)
            setupWidgets(item)
            // The checked state comes from the item on every bind, so a recycled holder never
            // carries over the previous row's check.
            checkBox.isChecked = item.isChecked
            root.setOnClickListener { itemSelectedListener(item.id) }
        }
    }

    private fun ItemDailyDeliveryAddressBinding.setItemVisibility(isVisible: Boolean) {
        parentContainer.visibility = if (isVisible) View.VISIBLE else View.GONE

        // The margin sits on the root, so hiding parentContainer alone would still leave a gap; a
        // hidden row gets zero margin.
        root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (isVisible) root.context.getPixelValue(MARGIN_TOP) else 0
        }
    }

    private fun ItemDailyDeliveryAddressBinding.setupWidgets(item: UiCheckedDeliveryAddress) {
        formattedAddress.text = item.formattedAddress
        val context = root.context

        // Staircase, floor, codes, times and note follow one rule. A line shows only if its form
        // flag is true and its value is not blank, so whitespace-only values stay hidden.
        staircase.setVisibilityAndText(
            context = context,
            isVisible = item.showStaircaseOnAddressForm && item.staircase.isNotBlank(),
            prefixRes = R.string.addressstaircase,
            text = item.staircase
        )

        floor.setVisibilityAndText(
            context = context,
            isVisible = item.showFloorOnAddressForm && item.floor.isNotBlank(),
            prefixRes = R.string.addressfloor,
            text = item.floor
        )

        // The intercomCode view shows the item's staircaseCode value under the staircase-code
        // prefix.
        intercomCode.setVisibilityAndText(
            context = context,
            isVisible = item.showStaircaseCodeOnAddressForm && item.staircaseCode.isNotBlank(),
            prefixRes = R.string.addressstaircaseCode,
            text = item.staircaseCode
        )

        gateCode.setVisibilityAndText(
            context = context,
            isVisible = item.showGateCodeOnAddressForm && item.gateCode.isNotBlank(),
            prefixRes = R.string.addressgateCode,
            text = item.gateCode
        )

        // Visibility depends only on deliveryTimes. When deliveryDay is set, its label is added in
        // brackets, so times "8-10" with day label "Mon" give "8-10 (Mon)". With no day nothing is
        // added.
        deliveryTimes.setVisibilityAndText(
            context = context,
            isVisible = item.showDeliveryHoursOnAddressForm && item.deliveryTimes.isNotBlank(),
            prefixRes = R.string.addressdeliveryHours,
            text = item.deliveryTimes + (item.deliveryDay?.let { day -> Spanny(" (").append(context.getString(day.typeRes)).append(")") } ?: "")
        )

        // The place is a resource-backed type rather than a string, so the check is for null
        // instead of blank. Its text is the type's string resource.
        deliveryPlace.setVisibilityAndText(
            context = context,
            isVisible = item.showPlaceOfDeliveryOnAddressForm && item.deliveryPlace != null,
            prefixRes = R.string.addressplaceOfDelivery,
            text = item.deliveryPlace?.typeRes?.let(context::getString).orEmpty()
        )

        additionalInformation.setVisibilityAndText(
            context = context,
            isVisible = item.showNoteOnAddressForm && item.additionalInformation.isNotBlank(),
            prefixRes = R.string.addressdriverNote,
            text = item.additionalInformation
        )

        // The checkbox is styled again on every bind, like the label colors in the add-new row.
        styleProvider.styleCheckBox(checkBox)
    }

    /**
     * Text is set only when the view is visible, so a hidden view can keep text from an earlier
     * bind, but it is never shown. fontRes defaults to bold, and every call in this class uses
     * that default.
     */
    private fun TextView.setVisibilityAndText(
        context: Context,
        isVisible: Boolean,
        @StringRes prefixRes: Int,
        text: String,
        @FontRes fontRes: Int = R.font.bold
    ) {
        visibility = if (isVisible) View.VISIBLE else View.GONE

        if (isVisible) {
            this.text = stringUtils.concatenateText(
                context = context,
                spanPrefix = prefixRes,
                spanText = text,
                font = ResourcesCompat.getFont(context, fontRes)!!
            )
        }
    }

    /**
     * The argument is a raw dp count.
     */
    private fun Context.getPixelValue(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()

    /**
     * A plain nested class, not inner, so it is built through a constructor reference and holds no
     * reference to the delegate.
     */
    class DeliveryAddressViewHolder(
        val binding: ItemDailyDeliveryAddressBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
