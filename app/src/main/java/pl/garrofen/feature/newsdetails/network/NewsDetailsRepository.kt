/*
 * Fetches one news item. The service declares a GET to an address given in full at call time. The
 * repository builds that address from the news id and applies NetworkRepository's network-error,
 * response and session-expiry handling.
 */
package pl.garrofen.feature.newsdetails.network

import io.reactivex.Single
import javax.inject.Inject
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.newsdetails.network.model.NetworkNewsDetails
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface NewsDetailsService {

    @Headers("Secure: true")
    @GET
    fun getNewsDetails(@Url url: String): Single<Response<NetworkNewsDetails>>
}

class NewsDetailsRepository @Inject constructor(
    private val newsDetailsService: NewsDetailsService,
    override val sessionManager: SessionManager,
) : NetworkRepository() {

    /** One news item of the catering, by its id (GET news/{id}). */
    fun getNewsDetails(newsId: Long): Single<NetworkNewsDetails> =
        Single.defer { newsDetailsService.getNewsDetails(getEndpointUrl("news/$newsId")) }
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())
}
