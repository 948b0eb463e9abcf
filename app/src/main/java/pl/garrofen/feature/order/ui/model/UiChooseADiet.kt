package pl.garrofen.feature.order.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.news.network.model.Image

/**
 * A diet as its details screen shows it: [price] is display text; [menuType] "ALA_CARTE" has no menu to preview.
 */
@Parcelize
data class UiChooseADiet(
    val dietId: Long,
    val name: String,
    val price: String,
    val description: String,
    val image: Image?,
    val menuType: String?,
) : Parcelable
