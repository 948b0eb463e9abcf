/*
 * Renders the price rows of the delivery-days list. One generic delegate claims an item when it is
 * an instance of its type, inflates a single-TextView row and passes the cast item to the
 * subclass's bind. Each bind only sets text, except the loyalty row, which also applies a style
 * and a tap handler. Money is formatted with formatCurrency using the injected preferences.
 */
package pl.garrofen.feature.selectdeliverydays.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDeliveryDaysLoyaltyPoints
import pl.garrofen.feature.selectdeliverydays.ui.model.UiDiscounts
import pl.garrofen.feature.selectdeliverydays.ui.model.UiNormalPrice
import pl.garrofen.feature.selectdeliverydays.ui.model.UiSelectDeliveryDaysItem
import pl.garrofen.feature.selectdeliverydays.ui.model.UiTestOrder
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/** A one-line text row of the delivery-days screen for items of type [T]. */
abstract class TextRowDelegate<T : UiSelectDeliveryDaysItem>(private val type: Class<T>) :
    AdapterDelegate<UiSelectDeliveryDaysItem> {

    /**
     * Class.isInstance checks at runtime, so a subclass of T also matches. An item of another row
     * type returns false and is left to the other delegates.
     */
    override fun isForViewType(item: UiSelectDeliveryDaysItem) = type.isInstance(item)

    /**
     * The row layout's root must be a TextView, because binding casts itemView to one. The
     * anonymous holder only holds the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_days_text, parent, false)
    ) {}

    /**
     * The cast relies on isForViewType having matched this item first; an item of another type
     * would throw ClassCastException here.
     */
    override fun onBindViewHolder(item: UiSelectDeliveryDaysItem, holder: RecyclerView.ViewHolder) =
        bind(type.cast(item)!!, holder.itemView as TextView)

    abstract fun bind(item: T, view: TextView)
}

/** A test order's price per day. */
class TestOrderDelegate(private val appPreferences: AppPreferences) : TextRowDelegate<UiTestOrder>(UiTestOrder::class.java) {
    override fun bind(item: UiTestOrder, view: TextView) {
        view.text = view.context.getString(R.string.ordertestOrderPrice, item.testPrice.formatCurrency(appPreferences))
    }
}

/** The normal price per day. */
class NormalPriceDelegate(private val appPreferences: AppPreferences) : TextRowDelegate<UiNormalPrice>(UiNormalPrice::class.java) {
    override fun bind(item: UiNormalPrice, view: TextView) {
        view.text = view.context.getString(R.string.ordernormalPrice, item.price.formatCurrency(appPreferences))
    }
}

/** One line per discount: from how many days, and the percent off or the price per day. */
class DiscountsDelegate(private val appPreferences: AppPreferences) : TextRowDelegate<UiDiscounts>(UiDiscounts::class.java) {
    override fun bind(item: UiDiscounts, view: TextView) {
        // Each discount becomes one line, and a fixed price wins over a percent. Example: with
        // price null, percent 12.50 gives "-12.5%" and 10.00 gives "-10%", because toPlainString
        // avoids the 1E+1 form that stripTrailingZeros alone yields.
        view.text = item.discounts.joinToString("\n") {
            view.context.getString(
                R.string.orderdiscountFrom, it.daysMin.toString(),
                it.price?.formatCurrency(appPreferences) ?: "-${it.percent?.stripTrailingZeros()?.toPlainString()}%"
            )
        }
    }
}

/** The loyalty points the order earns; a tap opens the program's terms. */
class DeliveryDaysLoyaltyPointsDelegate(
    appPreferences: AppPreferences,
    private val styleProvider: StyleProvider,
    private val onLoyaltyProgramRegulationsClicked: () -> Unit,
) : TextRowDelegate<UiDeliveryDaysLoyaltyPoints>(UiDeliveryDaysLoyaltyPoints::class.java) {
    override fun bind(item: UiDeliveryDaysLoyaltyPoints, view: TextView) {
        view.text = view.context.getString(R.string.orderloyaltyPoints, item.points.toString())
        styleProvider.styleTextViewWithMainColor(view)
        // The listener is set on every bind and replaces any earlier one on a recycled view.
        view.setOnClickListener { onLoyaltyProgramRegulationsClicked() }
    }
}
