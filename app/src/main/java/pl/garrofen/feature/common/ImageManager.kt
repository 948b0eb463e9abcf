package pl.garrofen.feature.common

/** Builds image addresses from the backend's image fields. */
object ImageManager {

    /** The square image in [size] (one of the image's squareSizes), as the query `size`; without a size, the image as is. */
    fun mapSquareImageURL(squareImage: String?, size: String?): String = when {
        squareImage.isNullOrBlank() -> ""
        size.isNullOrBlank() -> squareImage
        else -> "$squareImage${if ('?' in squareImage) '&' else '?'}size=$size"
    }
}
