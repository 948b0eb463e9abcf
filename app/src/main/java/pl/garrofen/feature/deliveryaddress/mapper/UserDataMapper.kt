package pl.garrofen.feature.deliveryaddress.mapper

import pl.garrofen.base.ui.data.UiCallingCode
import pl.garrofen.feature.common.order.UserData
import pl.garrofen.feature.deliveryaddress.ui.model.UserDataInputFields

/** A guest's typed contact form as [UserData]. Use inside with(UserDataMapper). */
object UserDataMapper {

    /**
     * The phone number gets the chosen calling code in front; the company fields count only when the company box
     * is ticked.
     */
    fun Map<UserDataInputFields, String>.mapUserData(selectedCallingCode: UiCallingCode?, companyCheckboxSelected: Boolean) =
        UserData(
            firstName = this[UserDataInputFields.FIRST_NAME].orEmpty(),
            lastName = this[UserDataInputFields.LAST_NAME].orEmpty(),
            email = this[UserDataInputFields.EMAIL].orEmpty(),
            phoneNumber = selectedCallingCode?.callingCode.orEmpty() + this[UserDataInputFields.PHONE_NUMBER].orEmpty(),
            companyName = if (companyCheckboxSelected) this[UserDataInputFields.COMPANY_NAME].orEmpty() else "",
            nipNumber = if (companyCheckboxSelected) this[UserDataInputFields.COMPANY_NIP_NUMBER].orEmpty() else "",
        )
}
