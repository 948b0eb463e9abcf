/*
 * A unit test of the diet-choosing rules of the menu preview, run on a plain store and view model
 * with no Android involved. The store is filled with a state in which the first diet and its
 * second variant are chosen. Choosing another diet through the view model must reset the variant
 * and caloric choices to that diet's first entries and keep the grid view mode. Choosing the same
 * diet again must leave the state equal to what it was.
 */
package pl.garrofen.feature.menupreview

import org.junit.Assert.assertEquals
import org.junit.Test
import pl.garrofen.feature.common.menu.RecyclerItemsViewMode
import pl.garrofen.feature.menupreview.network.model.CaloricVariant
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.feature.menupreview.network.model.DietVariant
import pl.garrofen.feature.menupreview.ui.MenuPreviewChooseDietViewModel
import pl.garrofen.feature.menupreview.ui.MenuPreviewChooseStore

class MenuPreviewRulesTest {

    /**
     * Builds a variant whose caloric variants take the given ids, each named after its number. The
     * remaining arguments are null.
     */
    private fun variant(id: Long, vararg kcal: Long) =
        DietVariant(id, "v$id", null, kcal.map { CaloricVariant(it, "$it kcal") }, null, null)

    /**
     * Builds a diet with the given variants and the DAILY_CHANGING_MENU string. The third argument
     * reuses the id.
     */
    private fun diet(id: Long, vararg variants: DietVariant) = Diet(id, "d$id", id, variants.toList(), null, "DAILY_CHANGING_MENU", null)

    @Test
    fun anotherDietBringsItsFirstVariantAndCaloriesAndRepeatedChoicesChangeNothing() {
        val standard = diet(1, variant(11, 111, 112), variant(12, 121))
        val vege = diet(2, variant(21, 211))
        val store = MenuPreviewChooseStore()
        // Starts from the second variant of the first diet, so a diet switch has to move the
        // selection rather than leave it at index 0.
        store.updateState(
            MenuPreviewChooseStore.UiStateChoose(
                spinnerDietsOptions = listOf(standard, vege),
                spinnerDietsSelection = standard,
                spinnerVariantsOptions = standard.dietVariants,
                spinnerVariantsSelection = standard.dietVariants[1],
                spinnerCaloricOptions = standard.dietVariants[1].caloricVariants,
                spinnerCaloricSelection = standard.dietVariants[1].caloricVariants[0],
                viewMode = RecyclerItemsViewMode.GRID,
            )
        )
        val viewModel = MenuPreviewChooseDietViewModel(store)

        viewModel.onDietSelected(vege)
        val chosen = store.uiStateChoose.value!!
        // Expects diet 2's first variant (21) and that variant's first caloric variant (211).
        assertEquals(listOf(21L, 211L), listOf(chosen.spinnerVariantsSelection!!.dietVariantId, chosen.spinnerCaloricSelection!!.dietCaloricVariantId))
        assertEquals(RecyclerItemsViewMode.GRID, chosen.viewMode)

        viewModel.onDietSelected(vege)
        // Choosing the diet that is already chosen must give a state equal to the one before.
        assertEquals(chosen, store.uiStateChoose.value)
    }
}
