package pl.garrofen.feature.mydiet.ui.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a DISCOUNTS notification asks My Diet to show: the discount with [discountId]. */
@Parcelize
data class MyDietFragmentNotificationArgs(val discountId: Int) : Parcelable
