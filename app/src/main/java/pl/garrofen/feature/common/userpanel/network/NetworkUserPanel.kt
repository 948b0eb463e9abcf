package pl.garrofen.feature.common.userpanel.network

import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.feature.common.company.model.NetworkCompanies
import pl.garrofen.feature.news.network.model.Image

/**
 * The user panel: the logged-in user, the catering and the diets the user has now.
 */
data class NetworkUserPanel(
    val userId: Long,
    val login: String,
    val logo: Image,
    val company: NetworkCompanies,
    val activeDiets: List<ActiveDiet>,
)
