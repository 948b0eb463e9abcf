/*
 * Pairs a dish description with display switches and an expanded state, forming one list item that
 * can also be parcelled.
 */
package pl.garrofen.feature.menupreview.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription

@Parcelize
data class PreviewMealDish(
    override val id: Long,
    val dish: UiMealDishDescription,
    val showDishPhotosInMenu: Boolean,
    val showNutrients: Boolean,
    val ingredientsAllergensShowPolicy: IngredientsAllergensShowPolicy,
    val expanded: Boolean,
) : Parcelable, BaseDelegateItem
