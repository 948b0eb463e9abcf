package pl.garrofen.feature.menupreview.network.model

import pl.garrofen.feature.menupreview.ui.NetworkMeal

/** The meals of one menu preview page, as the backend sends them. */
data class MenuPreviewMeals(
    val content: List<NetworkMeal>,
)
