package pl.garrofen.feature.selectdeliverymeals.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The day or delivery a tab of the meal selection stands for; its fields come with the meal selection screen.
 */
@Parcelize
class MealTabData : Parcelable
