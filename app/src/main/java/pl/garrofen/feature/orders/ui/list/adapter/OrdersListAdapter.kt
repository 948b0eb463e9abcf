/*
 * Shows a paged list of orders as item_order rows in a RecyclerView. PagedListAdapter supplies the
 * items, and ORDERS_DIFF_CALLBACK decides which rows changed. onBindViewHolder copies one UiOrders
 * into the row's views and builds the diets text through createDietsString. It tints the payment
 * badge and passes both order ids to the constructor callback on click. Main-color styling from
 * styleProvider is applied after every bind.
 */
package pl.garrofen.feature.orders.ui.list.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import kotlinx.android.synthetic.main.item_order.view.*
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.orders.ui.list.model.UiOrders
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

class OrdersListAdapter(
    private val styleProvider: StyleProvider,
    private val appPreferences: AppPreferences,
    private val onItemClicked: (orderId: Long, companyOrderId: Long) -> Unit
) : PagedListAdapter<UiOrders, OrdersListAdapter.OrdersViewHolder>(ORDERS_DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order, parent, false)
        return OrdersViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {

        // getItem can return null for a position whose page is not loaded yet; in that case the
        // method returns without touching the row's views.
        val order = getItem(position) ?: return

        holder.itemView.apply {
            orderDate.text = order.orderDate
            orderPrice.text = order.price.formatCurrency(appPreferences)
            displayName.text = createDietsString(context, order)
            // Builds the text "count, space, days word, range in brackets", e.g. 5 with begin B
            // and end E gives "5 <globaldays> (B - E)".
            numberOfDays.text = Spanny(order.numberOfDays.toString())
                .append(" ")
                .append(context.getText(R.string.globaldays))
                .append(" (${order.beginDate} - ${order.endDate})")
            paymentStatus.apply {
                // paymentState.color is used as a color resource id, resolved with this row's
                // context and wrapped as a single-color tint.
                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, order.paymentState.color))
                text = context.getText(order.paymentState.message)
            }
            // The listener is replaced on every bind, so a recycled row always reports the ids of
            // the order it currently shows.
            setOnClickListener {
                onItemClicked(order.id, order.companyOrderId)
            }
        }

        // Runs on every bind after the texts are set, so recycled rows get the styling again.
        styleProvider.styleTextViewWithMainColor(holder.itemView.orderDate)
        styleProvider.styleTextViewWithMainColor(holder.itemView.orderPrice)
    }

    class OrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each diet becomes one formatted line, and fold adds a newline after each one. For example,
     * diets A and B give "A\nB\n", and an empty list gives "".
     */
    private fun createDietsString(context: Context, order: UiOrders) = order.diets.map { diet ->
        if (diet.mealsSelectionEnabled) {
            // Only used when meal selection is on; the selected meal names are joined with
            // joinToString's default ", " separator.
            context.getString(
                R.string.dietdisplayNameWithMeals,
                diet.name,
                diet.dietVariant,
                diet.dietVariantMeals.joinToString { it },
                diet.caloriesDisplayName
            )

        } else {
            context.getString(
                R.string.dietdisplayName,
                diet.name,
                diet.dietVariant,
                diet.caloriesDisplayName
            )
        }
    }.fold("") { acc, diet -> "$acc$diet\n" }

    companion object {
        private val ORDERS_DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiOrders>() {
            // Rows count as the same item when their ids match. areContentsTheSame then uses
            // data-class equality over every field, so any change, including in diets, rebinds the
            // row.
            override fun areItemsTheSame(oldItem: UiOrders, newItem: UiOrders) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: UiOrders, newItem: UiOrders) =
                oldItem == newItem
        }
    }
}
