/*
 * Builds square-image URLs by appending a size query.
 */
package pl.garrofen.feature.common

/** Builds the URLs of the backend's image crops. */
object ImageManager {

    /** The square crop of [url] in [size] (the backend serves each size under `?size=`); the plain URL without a size. */
    fun mapSquareImageURL(url: String?, size: String?): String? = when {
        url.isNullOrBlank() -> null
        // A blank size returns the URL unchanged; "img.jpg" with size "200" gives
        // "img.jpg?size=200".
        size.isNullOrBlank() -> url
        else -> "$url?size=$size"
    }
}
