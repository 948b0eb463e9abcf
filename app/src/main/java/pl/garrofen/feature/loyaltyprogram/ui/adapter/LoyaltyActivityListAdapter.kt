/*
 * Binds a paged list of loyalty activities into rows and diffs them by id and by full value
 * equality. Each row shows the type's text resource, the preformatted date and the points. Points
 * are written as a plus or minus string around the absolute value, with group separators from
 * AppPreferences. The points color depends first on confirmation, then on sign.
 */
package pl.garrofen.feature.loyaltyprogram.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kotlin.math.abs

import pl.garrofen.R
import pl.garrofen.feature.loyaltyprogram.network.model.UiLoyaltyActivity
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatWithGroupSeparators

class LoyaltyActivityListAdapter @Inject constructor(
    private val appPreferences: AppPreferences
) : PagedListAdapter<UiLoyaltyActivity, LoyaltyActivityListAdapter.PointActivityViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointActivityViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_loyalty_point_activity, parent, false)
        return PointActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: PointActivityViewHolder, position: Int) {
        // A paged list may give null for items not loaded yet; such rows are left untouched and
        // keep what the recycled view last showed.
        val data = getItem(position) ?: return
        holder.itemView.apply {
            findViewById<TextView>(R.id.name)
                .setText(data.type.textRes)
            findViewById<TextView>(R.id.date)
                .text = data.date
            findViewById<TextView>(R.id.points).run {
                text = getPointsText(context, data.points)
                setTextColor(getPointsColor(context, data))
            }
        }
    }

    /**
     * Zero counts as removal, so 0 gets the minus string. The number itself carries no sign, so
     * the resource supplies it: -150 becomes the minus format filled with 150.
     */
    private fun getPointsText(context: Context, points: Int): String {
        return when {
            isPointAddition(points) -> context.getString(
                R.string.loyaltyProgramplusPointsAbbreviation,
                getFormattedPoints(points)
            )
            else -> context.getString(
                R.string.loyaltyProgramminusPointsAbbreviation,
                getFormattedPoints(points)
            )
        }
    }

    /**
     * Only the magnitude is formatted, so +12000 and -12000 both format 12000.
     */
    private fun getFormattedPoints(points: Int): String {
        return abs(points).formatWithGroupSeparators(appPreferences)
    }

    /**
     * Confirmation is checked before sign, so an unconfirmed activity gets the disabled color even
     * when it adds points. The chosen resource id becomes a color int only at the end.
     */
    private fun getPointsColor(context: Context, item: UiLoyaltyActivity): Int {
        return when {
            item.isConfirmed -> when {
                isPointAddition(item.points) -> R.color.loyalty_points_added
                else -> R.color.loyalty_points_removed
            }
            else -> R.color.disabledViewBackgroundColor
        }
            .let { ContextCompat.getColor(context, it) }
    }

    private fun isPointAddition(points: Int) = points > 0

    class PointActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Rows match by id. Contents compare the whole data class, so a change to any field, such
         * as the date text or confirmation, rebinds the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiLoyaltyActivity>() {
            override fun areItemsTheSame(
                oldItem: UiLoyaltyActivity,
                newItem: UiLoyaltyActivity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: UiLoyaltyActivity,
                newItem: UiLoyaltyActivity
            ): Boolean =
                oldItem == newItem
        }
    }
}
