/*
 * Builds the UI user panel from the network one. The company is delegated to CompanyMapper, and
 * customerAppMenuAvailable is then set on its result, false when the backend leaves it out. A
 * missing landscape logo becomes an empty string, and the active diets pass through unmapped.
 */
package pl.garrofen.feature.mydiet.ui.home.mapper

import javax.inject.Inject
import pl.garrofen.feature.common.userpanel.network.NetworkUserPanel
import pl.garrofen.feature.mydiet.ui.home.model.UiUserPanel
import pl.garrofen.utils.mapper.NetworkMapper

class UserPanelMapper @Inject constructor(
    private val companyMapper: CompanyMapper,
) : NetworkMapper<NetworkUserPanel, UiUserPanel> {

    override fun mapFromNetwork(response: NetworkUserPanel) = UiUserPanel(
        userId = response.userId,
        login = response.login,
        logo = response.logo.landscapeImage.orEmpty(),
        company = companyMapper.mapFromNetwork(response.company)
            .apply { customerAppMenuAvailable = response.company.customerAppMenuAvailable ?: false },
        activeDiets = response.activeDiets,
    )
}
