package pl.garrofen.feature.newsdetails.ui.model

/**
 * A news item or discount of the catering.
 */
data class UiNewsDetails(
    val id: Long,
    val title: String,
    val content: String,
    val image: String?,
)
