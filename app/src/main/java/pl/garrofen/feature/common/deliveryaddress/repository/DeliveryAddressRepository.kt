/*
 * Defines delivery-address operations in terms of plain response bodies, so callers deal with
 * neither URLs nor Retrofit Response wrappers. Update and delete identify an address by a Long id,
 * and the zoned lookup is tied to a company by companyId.
 */
package pl.garrofen.feature.common.deliveryaddress.repository

import io.reactivex.Single
import pl.garrofen.feature.common.deliveryaddress.network.model.DeliveryZonedAddressRequest
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressEditResponse
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressRequest
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAddressResponse
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryAreas
import pl.garrofen.feature.common.deliveryaddress.network.model.NetworkDeliveryZonedAddressArea

/**
 * addDeliveryAddress and deleteDeliveryAddress emit Unit, so a caller learns only success or
 * failure. addDeliveryAddress returns no id or copy of the new address, so the new address is seen
 * only through getDeliveryAddresses.
 */
interface DeliveryAddressRepository {

    /**
     * Returns available delivery areas
     */
    fun getDeliveryAreas(searchTerm: String): Single<NetworkDeliveryAreas>

    /**
     * Returns available saved delivery addresses
     */
    fun getDeliveryAddresses(): Single<NetworkDeliveryAddressResponse>

    /**
     * Add delivery address
     */
    fun addDeliveryAddress(deliveryAddress: NetworkDeliveryAddressRequest): Single<Unit>

    /**
     * Update delivery address
     */
    fun updateDeliveryAddress(id: Long, deliveryAddress: NetworkDeliveryAddressRequest): Single<NetworkDeliveryAddressEditResponse>

    /**
     * Delete delivery address
     */
    fun deleteDeliveryAddress(id: Long): Single<Unit>

    /**
     * Return delivery area to address
     */
    fun getZonedDeliveryAddress(companyId: Long, request: DeliveryZonedAddressRequest): Single<NetworkDeliveryZonedAddressArea>
}
