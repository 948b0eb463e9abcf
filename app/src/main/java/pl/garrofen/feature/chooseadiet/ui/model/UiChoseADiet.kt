package pl.garrofen.feature.chooseadiet.ui.model

/** One diet card of the diet list; [squareSizes] are the sizes the square [image] is served in. */
data class UiChoseADiet(
    val dietId: Long,
    val name: String,
    val description: String,
    val image: String?,
    val squareSizes: List<String>?,
)
