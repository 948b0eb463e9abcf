/*
 * Implements the delivery-address repository on top of the Retrofit service. Each method builds
 * its URL from a relative path with the inherited getEndpointUrl and calls the service. It then
 * composes transformers from NetworkRepository in a fixed order: handleNetworkExceptions,
 * unpackResponseAndHandleErrors, handleSessionExpired, and this chain turns Single<Response<T>>
 * into Single<T>. Each transformer wraps the one before it, so handleSessionExpired sees errors
 * raised while unpacking. getZonedDeliveryAddress is the only method without that last step.
 */
package pl.garrofen.feature.common.deliveryaddress.repository

import io.reactivex.Single
import pl.garrofen.base.di.scope.ApplicationScope
import pl.garrofen.base.network.repository.NetworkRepository
import pl.garrofen.base.network.repository.session.SessionManager
import pl.garrofen.feature.common.deliveryaddress.network.model.DeliveryZonedAddressRequest
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressEditResponse
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressRequest
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressResponse
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAreas
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryZonedAddressArea
import pl.garrofen.feature.common.deliveryaddress.network.service.DeliveryAddressService
import javax.inject.Inject

/**
 * sessionManager is an override that fulfils a member declared by NetworkRepository, and nothing
 * in this class reads it directly.
 */
@ApplicationScope
class DeliveryAddressRepositoryImpl @Inject constructor(private val deliveryAddressService: DeliveryAddressService,
                                                        override val sessionManager: SessionManager) : NetworkRepository(), DeliveryAddressRepository {

    /**
     * With searchTerm "abc", Retrofit requests the companies/delivery-areas URL with
     * ?searchTerm=abc appended.
     */
    override fun getDeliveryAreas(searchTerm: String): Single<NetworkDeliveryAreas> = deliveryAddressService.getDeliveryAreas(
            getEndpointUrl("companies/delivery-areas"), searchTerm)
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())

    /**
     * Uses the same path as addDeliveryAddress, and only the HTTP method differs: GET here, POST
     * there.
     */
    override fun getDeliveryAddresses(): Single<NetworkDeliveryAddressResponse> = deliveryAddressService.getDeliveryAddresses(
            getEndpointUrl("users/addresses"))
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())

    override fun addDeliveryAddress(deliveryAddress: NetworkDeliveryAddressRequest): Single<Unit> = deliveryAddressService.addDeliveryAddress(
            getEndpointUrl("users/addresses"), deliveryAddress)
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())

    /**
     * The id goes into the path, so id 42 gives users/addresses/42, sent as PUT with the request
     * as body.
     */
    override fun updateDeliveryAddress(id: Long, deliveryAddress: NetworkDeliveryAddressRequest): Single<NetworkDeliveryAddressEditResponse> = deliveryAddressService.updateDeliveryAddress(
            getEndpointUrl("users/addresses/$id"), deliveryAddress)
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())

    /**
     * Shares the path of updateDeliveryAddress but uses DELETE. No source is passed, so the
     * service default PlatformType.ANDROID is sent.
     */
    override fun deleteDeliveryAddress(id: Long): Single<Unit> = deliveryAddressService.deleteDeliveryAddress(
            getEndpointUrl("users/addresses/$id"))
            .compose(handleNetworkExceptions())
            .compose(unpackResponseAndHandleErrors())
            .compose(handleSessionExpired())

    /**
     * Omits handleSessionExpired, so errors from this call reach subscribers without that
     * handling. For example, companyId 7 yields companies/7/delivery-area.
     */
    override fun getZonedDeliveryAddress(companyId: Long, request: DeliveryZonedAddressRequest): Single<NetworkDeliveryZonedAddressArea> =
            deliveryAddressService.getZonedDeliveryAddress(getEndpointUrl("companies/$companyId/delivery-area"), request)
                    .compose(handleNetworkExceptions())
                    .compose(unpackResponseAndHandleErrors())
}
