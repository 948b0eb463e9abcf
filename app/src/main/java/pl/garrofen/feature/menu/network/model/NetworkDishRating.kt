package pl.garrofen.feature.menu.network.model

/** The body of a dish's rating: stars (1-5) and the user's comment, absent when none was written. */
data class NetworkDishRating(
    val rating: Int,
    val comment: String?,
)
