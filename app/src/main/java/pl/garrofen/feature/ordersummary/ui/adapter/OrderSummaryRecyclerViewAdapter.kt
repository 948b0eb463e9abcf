/*
 * Shows the order summary in a RecyclerView in which each row kind belongs to one AdapterDelegate.
 * For each position the adapter asks the delegates, in list order, which one accepts the item.
 * That delegate's index becomes the view type, and creation and binding are sent to the same
 * index. Rows share the plain Holder, so binding reads views from itemView each time.
 */
package pl.garrofen.feature.ordersummary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.AdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemPayByLoyaltyPointsBinding
import pl.garrofen.databinding.ItemSelectedPickupPointBinding
import pl.garrofen.feature.ordersummary.ui.model.UiButtonNext
import pl.garrofen.feature.ordersummary.ui.model.UiExpense
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryDiet
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryItem
import pl.garrofen.feature.ordersummary.ui.model.UiOrderSummaryLoyaltyPoints
import pl.garrofen.feature.ordersummary.ui.model.UiPayByLoyaltyPoints
import pl.garrofen.feature.ordersummary.ui.model.UiSelectedPickupPoint
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/** The summary list: one delegate per row kind (address or pickup point, diets, price, loyalty points, payment methods). */
class OrderSummaryRecyclerViewAdapter(
    styleProvider: StyleProvider,
    appPreferences: AppPreferences,
    paymentMethodClickListener: PaymentMethodClickListener,
    payByPointsListener: (UiPayByLoyaltyPoints, Boolean) -> Unit,
    onEditDelivery: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told when a payment method row is tapped. */
    fun interface PaymentMethodClickListener {
        fun onPaymentMethodClicked(itemId: Long)
    }

    /**
     * The list order is the view type. The first delegate whose isForViewType accepts an item
     * wins, so reordering or inserting entries shifts every view type after that point.
     */
    private val delegates: List<AdapterDelegate<UiOrderSummaryItem>> = listOf(
        SelectedDeliveryAddressDelegate(onEditDelivery),
        PickupPointDelegate(onEditDelivery),
        DietDelegate(appPreferences),
        ExpenseDelegate(appPreferences),
        LoyaltyPointsDelegate(),
        PayByLoyaltyPointsDelegate(appPreferences, payByPointsListener),
        PaymentHeadingDelegate(),
        PaymentMethodDelegate(styleProvider, paymentMethodClickListener),
        BottomInfoDelegate(styleProvider),
        ButtonNextDelegate(),
    )

    /**
     * Setting a new list rebinds every row through notifyDataSetChanged, with no per-item diff.
     */
    var items: List<UiOrderSummaryItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Every item must match some delegate, or indexOfFirst gives -1 and delegates[-1] throws. For
     * example, a UiExpense maps to 3, the index of ExpenseDelegate.
     */
    override fun getItemViewType(position: Int) = delegates.indexOfFirst { it.isForViewType(items[position]) }

    /**
     * viewType is the index from getItemViewType, so the delegate that accepted the item also
     * inflates its row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates[viewType].onCreateViewHolder(parent)

    /**
     * holder.itemViewType is the type the holder was created with, which keeps a recycled holder
     * paired with the delegate that inflated it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].onBindViewHolder(items[position], holder)

    override fun getItemCount() = items.size

    /**
     * A bare holder: delegates look up their views through itemView on every bind.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Base for delegates whose row is a single layout resource. The view is inflated with
     * attachToRoot false because the RecyclerView attaches it itself.
     */
    private abstract class LayoutDelegate(private val layout: Int) : AdapterDelegate<UiOrderSummaryItem> {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    /** The pickup point the order is collected from: its name and "city, address", and "Change" to choose another. */
    private class PickupPointDelegate(private val onEdit: () -> Unit) : AdapterDelegate<UiOrderSummaryItem> {
        override fun isForViewType(item: UiOrderSummaryItem) = item is UiSelectedPickupPoint

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(ItemSelectedPickupPointBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(item: UiOrderSummaryItem, holder: RecyclerView.ViewHolder) {
            item as UiSelectedPickupPoint
            // bind wraps the itemView that onCreateViewHolder inflated from this same binding
            // class; it does not inflate again.
            val binding = ItemSelectedPickupPointBinding.bind(holder.itemView)
            binding.name.text = item.name
            // Blank parts are dropped before joining. City "A" and address "B 1" give "A, B 1",
            // and a blank city gives just "B 1".
            binding.address.text = listOf(item.city, item.address).filter { it.isNotBlank() }.joinToString(", ")
            binding.editDeliveryAddress.isVisible = true
            // The click handler is set again on each bind and passes no item data.
            binding.editDeliveryAddress.setOnClickListener { onEdit() }
        }
    }

    /** A diet: name, variant and calories, its days and price, and a line per addition. */
    private class DietDelegate(private val appPreferences: AppPreferences) : LayoutDelegate(R.layout.item_order_summary_diet) {
        override fun isForViewType(item: UiOrderSummaryItem) = item is UiOrderSummaryDiet

        override fun onBindViewHolder(item: UiOrderSummaryItem, holder: RecyclerView.ViewHolder) {
            item as UiOrderSummaryDiet
            val view = holder.itemView
            val context = view.context
            view.findViewById<TextView>(R.id.summaryDietName).text = item.dietName
            // Variant, calories and the days text from R.string.ordernumberOfDays are joined with
            // commas, and blank parts are skipped. For example, an empty calories name leaves only
            // the variant and the days.
            view.findViewById<TextView>(R.id.summaryDietDetails).text =
                listOf(item.dietVariantName, item.caloriesDisplayName, context.getString(R.string.ordernumberOfDays, item.numberOfDays))
                    .filter { it.isNotBlank() }.joinToString(", ")
            view.findViewById<TextView>(R.id.summaryDietPrice).text = item.price.formatCurrency(appPreferences)
            view.findViewById<TextView>(R.id.summaryDietAdditions).apply {
                // Hidden when there are no additions; otherwise each addition is one "name: price"
                // line.
                isVisible = item.additions.isNotEmpty()
                text = item.additions.joinToString("\n") { (name, price) -> "$name: ${price.formatCurrency(appPreferences)}" }
            }
        }
    }

    /** The order's total. */
    private class ExpenseDelegate(private val appPreferences: AppPreferences) : LayoutDelegate(R.layout.item_order_summary_expense) {
        override fun isForViewType(item: UiOrderSummaryItem) = item is UiExpense

        override fun onBindViewHolder(item: UiOrderSummaryItem, holder: RecyclerView.ViewHolder) {
            item as UiExpense
            holder.itemView.findViewById<TextView>(R.id.expenseTotal).text = item.totalPrice.formatCurrency(appPreferences)
        }
    }

    /** The points the order earns. */
    private class LoyaltyPointsDelegate : LayoutDelegate(R.layout.item_order_summary_loyalty_points) {
        override fun isForViewType(item: UiOrderSummaryItem) = item is UiOrderSummaryLoyaltyPoints

        override fun onBindViewHolder(item: UiOrderSummaryItem, holder: RecyclerView.ViewHolder) {
            // The layout's root must itself be a TextView, since itemView is cast directly.
            item as UiOrderSummaryLoyaltyPoints
            (holder.itemView as TextView).text = holder.itemView.context.getString(R.string.orderloyaltyPointsForOrder, item.points)
        }
    }

    /** Pay (part of) the order with the user's points. */
    private class PayByLoyaltyPointsDelegate(
        private val appPreferences: AppPreferences,
        private val listener: (UiPayByLoyaltyPoints, Boolean) -> Unit,
    ) : AdapterDelegate<UiOrderSummaryItem> {
        override fun isForViewType(item: UiOrderSummaryItem) = item is UiPayByLoyaltyPoints

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(ItemPayByLoyaltyPointsBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

        override fun onBindViewHolder(item: UiOrderSummaryItem, holder: RecyclerView.ViewHolder) {
            item as UiPayByLoyaltyPoints
            val binding = ItemPayByLoyaltyPointsBinding.bind(holder.itemView)
            val context = holder.itemView.context
            // toPlainString avoids exponent form, so points with value 1E+3 show as 1000.
            binding.pointsAndAmount.text = context.getString(
                R.string.orderloyaltyPointsWorth, item.loyaltyPoints.toPlainString(), item.pointsAsRealCurrency.formatCurrency(appPreferences)
            )
            // The old listener is removed before isChecked is set. Otherwise that call would fire
            // the listener left by this recycled holder's previous bind, reporting another item as
            // a user change. A new listener for the current item is attached right after.
            binding.payByPointsCheckBox.setOnCheckedChangeListener(null)
            binding.payByPointsCheckBox.isChecked = item.isPayByPointsChecked
            binding.payByPointsCheckBox.setOnCheckedChangeListener { _, checked -> listener(item, checked) }
            // The old total and the remaining price are shown only while paying by points is
            // checked.
            binding.duePaymentSection.isVisible = item.isPayByPointsChecked
            binding.oldPrice.text = item.totalPrice.formatCurrency(appPreferences)
            // With a total of 50.00 and 20.00 paid by points, 50.00 shows as the old price and
            // 30.00 as the price.
            binding.price.text = item.priceToPay.formatCurrency(appPreferences)
        }
    }

    /** The end of the list. */
    private class ButtonNextDelegate : LayoutDelegate(R.layout.item_order_summary_end) {
        override fun isForViewType(item: UiOrderSummaryItem) = item is UiButtonNext
        /**
         * Nothing is bound; the row shows only what its layout inflates.
         */
        override fun onBindViewHolder(item: UiOrderSummaryItem, holder: RecyclerView.ViewHolder) = Unit
    }
}
