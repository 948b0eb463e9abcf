/*
 * Maps a fetched news item to its UI model. A missing title or content becomes an empty string,
 * and the image address passes through, null included.
 */
package pl.garrofen.feature.newsdetails

import javax.inject.Inject
import pl.garrofen.feature.newsdetails.network.model.NetworkNewsDetails
import pl.garrofen.feature.newsdetails.ui.model.UiNewsDetails
import pl.garrofen.utils.mapper.NetworkMapper

class NewsDetailsMapper @Inject constructor() : NetworkMapper<NetworkNewsDetails, UiNewsDetails> {
    override fun mapFromNetwork(response: NetworkNewsDetails) =
        UiNewsDetails(response.id, response.title.orEmpty(), response.content.orEmpty(), response.image)
}
