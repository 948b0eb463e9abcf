/*
 * The user panel as UserPanelMapper builds it: user id and login, the logo address, the mapped
 * company and the active diets.
 */
package pl.garrofen.feature.mydiet.ui.home.model

import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.base.ui.data.CompanyStorage

data class UiUserPanel(
    val userId: Long,
    val login: String,
    val logo: String,
    val company: CompanyStorage,
    val activeDiets: List<ActiveDiet>,
)
