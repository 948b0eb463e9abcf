package pl.garrofen.feature.alacarte.selection.ui.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/** The dishes chosen à la carte for one delivery of a cart item. */
@Parcelize
data class UiAlaCarteSelectedMeals(val selectedMeals: List<UiAlaCarteSelectedDish>) : Parcelable

/** One chosen dish and the portion (with its schedule and price) it was chosen in. */
@Parcelize
data class UiAlaCarteSelectedDish(val portionSize: UiAlaCartePortion) : Parcelable

/** A dish portion as scheduled on a day: [dishScheduleId] prices it per delivery area. */
@Parcelize
data class UiAlaCartePortion(val dishScheduleId: Long, val price: BigDecimal) : Parcelable
