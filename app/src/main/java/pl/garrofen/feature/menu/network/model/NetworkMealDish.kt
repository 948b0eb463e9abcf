package pl.garrofen.feature.menu.network.model

/**
 * One dish scheduled for a meal of a day: the dish, whether the user has it, how it is chosen
 * (selectionType: SINGLE_SELECT, MULTI_SELECT or PICK_A_DISH; absent means SINGLE_SELECT) and the user's
 * rating of it.
 */
data class NetworkMealDish(
    val dishScheduleId: Long,
    val dish: NetworkMealDishDescription,
    val selected: Boolean,
    val selectionType: String?,
    val selectionCount: Int,
    val maxSelectCount: Int,
    val reviewed: Boolean,
    val rating: Float?,
    val comment: String?,
    val reply: String?,
)
