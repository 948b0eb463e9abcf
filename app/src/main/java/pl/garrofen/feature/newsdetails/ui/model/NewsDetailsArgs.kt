/*
 * What the news details screen needs: an entry's id and whether it is a news item or a discount,
 * parcelled into the screen's arguments.
 */
package pl.garrofen.feature.newsdetails.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which entry the news details screen shows: a news item or a discount, by its id. */
@Parcelize
data class NewsDetailsArgs(val newsId: Long, val type: NewsDetailsType) : Parcelable

/** The kinds of entries the news details screen shows. */
enum class NewsDetailsType {
    NEWS,
    DISCOUNTS,
}
