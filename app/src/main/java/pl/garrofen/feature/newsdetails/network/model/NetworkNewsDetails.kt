/*
 * A news item as the backend sends it; only the id is required, and the other fields may be
 * missing.
 */
package pl.garrofen.feature.newsdetails.network.model

data class NetworkNewsDetails(
    val id: Long,
    val title: String?,
    val content: String?,
    val image: String?,
)
