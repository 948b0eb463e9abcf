package pl.garrofen.feature.news.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An image on the backend in its square and landscape crops; squareSizes lists the sizes the square one comes in.
 */
@Parcelize
data class Image(
    val squareImage: String?,
    val squareSizes: List<String>?,
    val landscapeImage: String?,
) : Parcelable
