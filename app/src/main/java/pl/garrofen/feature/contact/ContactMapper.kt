/*
 * Flattens a network contact response into the UI contact model, taking the company id and fields
 * from its nested contact and address parts.
 */
package pl.garrofen.feature.contact

import javax.inject.Inject

import pl.garrofen.feature.contact.network.model.NetworkContactResponse
import pl.garrofen.feature.contact.ui.model.UiContact
import pl.garrofen.utils.mapper.NetworkMapper

class ContactMapper @Inject constructor() : NetworkMapper<NetworkContactResponse, UiContact> {

    override fun mapFromNetwork(response: NetworkContactResponse): UiContact {
        // Values pass through unchanged and only names differ: website becomes webPage, street
        // becomes address, city becomes postcodeCity and contactData becomes contactDetails.
        return UiContact(
            id = response.companyId,
            phoneNumber = response.contact.phone,
            email = response.contact.email,
            webPage = response.contact.website,
            facebook = response.contact.facebook,
            instagram = response.contact.instagram,
            address = response.address.street,
            postcodeCity = response.address.city,
            longitude = response.address.longitude,
            latitude = response.address.latitude,
            openHours = response.address.openHours,
            contactDetails = response.contact.contactData
        )
    }

}
