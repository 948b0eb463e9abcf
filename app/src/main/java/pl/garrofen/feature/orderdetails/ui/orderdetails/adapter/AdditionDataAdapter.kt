/*
 * Shows, inside one diet's row of the order details, the additions ordered with that diet, built
 * once from the diet's data. Each row shows the addition's name with its multiplier, its days with
 * the price per day, and its total. Tapping any row reports the owning diet's ids through the
 * shared listener, exactly as a tap on the diet row does.
 */
package pl.garrofen.feature.orderdetails.ui.orderdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.orderdetails.ui.orderdetails.model.UiDietData
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/**
 * The additions ordered with one diet ([dietData]): "name ×multiplier", "N days × price" and the addition's total.
 * A tap opens the diet's details, like a tap on the diet row.
 */
class AdditionDataAdapter(
    private val styleProvider: StyleProvider,
    private val appPreferences: AppPreferences,
    private val dietItemRightIconClickListener: OrderDetailsAdapter.DietItemRightIconClickListener,
    private val dietData: UiDietData,
) : RecyclerView.Adapter<AdditionDataAdapter.ViewHolder>() {

    /**
     * Null additions become an empty list, so the adapter then shows no rows rather than failing.
     */
    private val additions = dietData.additions.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_addition_data, parent, false))

    override fun getItemCount() = additions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addition = additions[position]
        val context = holder.itemView.context
        holder.name.text = context.getString(R.string.orderadditionNameAndMultiplier, addition.name, addition.multiplier)
        holder.daysAndPrice.text = context.getString(
            R.string.dietnumberOfDaysAndPrice, addition.numberOfDays.toString(), formatCurrency(addition.price, appPreferences),
        )
        // The total is price per day × days × multiplier. For example, 5.00 on 10 days with
        // multiplier 2 gives 100.00, while the line above shows only "10 × 5.00".
        holder.price.text = formatCurrency(addition.price * (addition.numberOfDays * addition.multiplier).toBigDecimal(), appPreferences)
        styleProvider.styleTextViewWithMainColor(holder.price)
        holder.itemView.setOnClickListener {
            // Passes the parent diet's ids, not the addition's, so every addition row opens the
            // same diet.
            dietItemRightIconClickListener.onRightIconClickListener(dietData.orderId, dietData.orderDietId, dietData.dietOwnerName)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.additionName)
        val daysAndPrice: TextView = view.findViewById(R.id.additionDaysAndPrice)
        val price: TextView = view.findViewById(R.id.additionPrice)
    }
}
