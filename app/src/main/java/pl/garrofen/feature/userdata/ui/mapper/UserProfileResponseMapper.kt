/*
 * Maps the backend's user profile to the screen model. Missing text fields become empty strings
 * and missing loyalty points become zero.
 */
package pl.garrofen.feature.userdata.ui.mapper

import java.math.BigDecimal
import javax.inject.Inject
import pl.garrofen.feature.common.userprofile.network.NetworkUserProfile
import pl.garrofen.feature.userdata.ui.model.UiUserProfile
import pl.garrofen.utils.mapper.NetworkMapper

class UserProfileResponseMapper @Inject constructor() : NetworkMapper<NetworkUserProfile, UiUserProfile> {
    /**
     * login is passed through as it is. logo is always null here, whatever the response holds.
     */
    override fun mapFromNetwork(response: NetworkUserProfile) = UiUserProfile(
        login = response.login,
        firstName = response.firstName.orEmpty(),
        lastName = response.lastName.orEmpty(),
        email = response.email.orEmpty(),
        phoneNumber = response.phoneNumber.orEmpty(),
        loyaltyPoints = response.loyaltyPoints ?: BigDecimal.ZERO,
        logo = null,
    )
}
