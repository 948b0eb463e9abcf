package pl.garrofen.feature.mydiet.ui.dietinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One active diet as My Diet shows it: its name parts, order period and whether its deliveries have begun. */
@Parcelize
data class UiDietInfo(
    val orderId: Long,
    val orderDietId: Long,
    val dietName: String,
    val dietVariantName: String,
    val caloriesDisplayName: String,
    val period: String,
    val started: Boolean,
    val image: String?,
) : Parcelable
