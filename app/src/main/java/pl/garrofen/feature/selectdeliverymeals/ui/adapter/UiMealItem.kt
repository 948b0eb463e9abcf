/*
 * Holds the display state of one meal row in the delivery meal selection list as an immutable data
 * class, so equality and copy() cover every field, including selection counts and flags for
 * photos, nutrients and allergens.
 */
package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription
import pl.garrofen.feature.menu.ui.model.UiMealSelectionType
import pl.garrofen.feature.selectdeliverymeals.ui.model.MealTabData

/**
 * Parcelize generates the Parcelable code from every constructor property, so each field type must
 * itself be parcelable or otherwise supported.
 */
@Parcelize
data class UiMealItem(
    val itemId: Long,
    val mealUniqueCategoryId: Long,
    val description: UiMealDishDescription,

    val showDishPhotosInMenu: Boolean,
    val showNutrients: Boolean,
    val ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,

    val isSelected: Boolean,
    val isDefault: Boolean,

    val date: MealTabData,
    val dishScheduleId: Long,

    val expanded: Boolean,
    val selectionType: UiMealSelectionType,
    val maxSelectCount: Int,
    val selectedCount: Int,
    val hiddenFromUser: Boolean,
    val singleDish: Boolean,
) : Parcelable
