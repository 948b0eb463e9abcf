/*
 * Turns a company network response into the list of consent items shown on screen. For each
 * network agreement it fills defaults for missing fields and works out a consent type from the
 * agreement's name. It then takes that type's matching boolean flag from the same response as the
 * item's selected state. Finally the list is ordered: if any item lacked a sort order, the whole
 * list is renumbered from 1 with required items first; otherwise it is sorted by its own sort
 * order. A null agreements list gives an empty list.
 */
package pl.garrofen.feature.mydiet.ui.home.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.company.model.NetworkCompanies
import pl.garrofen.feature.consents.ui.model.ConsentItem.UiAgreement
import pl.garrofen.feature.consents.ui.model.ConsentType
import pl.garrofen.utils.generator.RandomGenerator
import pl.garrofen.utils.mapper.NetworkMapper

class AgreementsMapper @Inject constructor() :
    NetworkMapper<NetworkCompanies, List<UiAgreement>> {

    override fun mapFromNetwork(response: NetworkCompanies): List<UiAgreement> {
        return response.agreements?.map { networkAgreement ->
            val agreementId = RandomGenerator.generateRandomLong(10)
            val name = networkAgreement.name.orEmpty()
            val agreement = networkAgreement.agreement.orEmpty()
            val required = networkAgreement.required ?: false
            // -1 marks a missing sort order; any single -1 sends the whole list into the
            // renumbering branch below.
            val sortOrder = networkAgreement.sortOrder ?: -1
            // Stays false when the type is UNKNOWN_AGREEMENT or when the response's flag for that
            // type is null.
            var agreed = false
            val type = ConsentType.ofString(networkAgreement.name.orEmpty())
            val consentType = ConsentType.ofString(name)
            when (consentType) {
                ConsentType.TERMS_OF_SERVICE_AGREEMENT ->
                    response.termsOfServiceAgreement?.let {
                        agreed = it
                    }

                ConsentType.PRIVACY_POLICY_AGREEMENT ->
                    response.privacyPolicyAgreement?.let {
                        agreed = it
                    }

                ConsentType.MARKETING_AGREEMENT ->
                    response.marketingAgreement?.let {
                        agreed = it
                    }

                ConsentType.CONTACT_AGREEMENT -> response.contactAgreement?.let { agreed = it }
                ConsentType.ADDITIONAL_AGREEMENT_ONE ->
                    response.additionalAgreement1?.let {
                        agreed = it
                    }

                ConsentType.ADDITIONAL_AGREEMENT_TWO ->
                    response.additionalAgreement2?.let {
                        agreed = it
                    }

                ConsentType.ADDITIONAL_AGREEMENT_THREE ->
                    response.additionalAgreement3?.let {
                        agreed = it
                    }

                ConsentType.ADDITIONAL_AGREEMENT_FOUR ->
                    response.additionalAgreement4?.let {
                        agreed = it
                    }

                ConsentType.UNKNOWN_AGREEMENT -> { /* do nothing */
                }
            }
            UiAgreement(
                id = agreementId,
                name = name,
                agreement = agreement,
                required = required,
                sortOrder = sortOrder,
                agreementType = type,
                isSelected = agreed,
                error = null,
                generatedItemId = agreementId
            )
        }?.let { list ->
            // agreements without a sort order get consecutive numbers starting from 1
            if (list.any { it.sortOrder == -1 }) {
                // Both sorts are stable, so required items come first and keep their input order.
                // For example, a list where only the second of three items is required becomes
                // second, first, third with sort orders 1, 2, 3. Sort orders that were present are
                // discarded too.
                list.sortedByDescending { it.required }.mapIndexed { index, uiAgreement ->
                    uiAgreement.copy(sortOrder = index + 1)
                }
            } else {
                // Reached only when no item carries the -1 placeholder, so the network's own
                // ordering values are kept as they are.
                list.sortedBy { it.sortOrder }
            }
        } ?: emptyList()
    }
}
