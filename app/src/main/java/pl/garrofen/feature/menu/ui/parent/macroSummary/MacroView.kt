/*
 * Shows the summed calories and macronutrients of a list of meals, plus a bar that splits the
 * macro energy between protein, fat and carbohydrates. setMeals and setPortionSizes turn their
 * input into MacroEntity rows. When the new list differs from the stored one, they store it and
 * call updateView, which sums the rows, works out the energy from each macro, rebuilds the
 * PercentageBarLayout and writes the text fields. setNumberFormatter also reruns updateView so the
 * texts use the new formatter. Both setters return whether the list switched between empty and
 * non-empty, and callers can act on that.
 */
package pl.garrofen.feature.menu.ui.parent.macroSummary

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import pl.garrofen.R
import pl.garrofen.databinding.FragmentMacroDialogBinding
import pl.garrofen.feature.alacarte.selection.ui.AlaCarteSelectionStore
import pl.garrofen.feature.menu.ui.model.UiMealDishDescription

class MacroView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // binding is assigned before updateView because updateView reads it. At construction
        // descriptions is still empty, so updateView stops at its zero check and the inflated
        // layout keeps its defaults.
        binding = FragmentMacroDialogBinding.inflate(LayoutInflater.from(context), this, true)
        updateView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = FragmentMacroDialogBinding.inflate(LayoutInflater.from(context), this, true)
        updateView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = FragmentMacroDialogBinding.inflate(LayoutInflater.from(context), this, true)
        updateView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = FragmentMacroDialogBinding.inflate(LayoutInflater.from(context), this, true)
        updateView()
    }

    /**
     * Holds one row per meal or portion. updateView adds the rows together field by field.
     */
    data class MacroEntity(
        val caloriesKcal: Float,
        val protein: Float,
        val fat: Float,
        val carbohydrates: Float,
        val fiber: Float
    )


    private var descriptions: List<MacroEntity> = emptyList()
    /**
     * The default formatter uses toString, so 12.5f shows as "12.5". Callers can replace it
     * through setNumberFormatter.
     */
    private var numberFormatter: (Number) -> String = { it.toString() }
    /**
     * Keeps the bar now in the wrapper so the next rebuild can remove it.
     */
    private var percentageBar: PercentageBarLayout? = null

    val binding: FragmentMacroDialogBinding

    /**
     * Runs on every constructor and setter. Each call that gets past the zero check replaces the
     * bar previously added to the wrapper.
     */
    private fun updateView() {

        var calories = 0f
        var protein = 0f
        var fat = 0f
        var carbohydrates = 0f
        var fiber = 0f
        descriptions.forEach {
            calories += it.caloriesKcal
            protein += it.protein
            fat += it.fat
            carbohydrates += it.carbohydrates
            fiber += it.fiber
        }

        // Worked example with 10 g protein, 5 g fat, 30 g carbohydrates and 5 g fiber: protein
        // gives 40 kcal, fat 45 kcal, carbohydrates (30-5)*4+5*2 = 110 kcal, and the total is 195
        // kcal.
        val kcalFromProtein = protein * PROTEIN_MULTIPLIER
        val kcalFromFat = fat * FAT_MULTIPLIER
        // Fiber is counted at 2 kcal per gram instead of the regular carbohydrate rate
        val kcalFromCarbs = (carbohydrates - fiber) * CARBOHYDRATES_MULTIPLIER + fiber * 2
        val totalMacroKcal = kcalFromProtein + kcalFromFat + kcalFromCarbs
        // This guard keeps the divisions below from using a zero total. When it returns, the
        // previous bar and texts stay as they were.
        if (calories == 0f || totalMacroKcal == 0F) return
        PercentageBarLayout(context).apply {
            // Each value is a share of totalMacroKcal, so the three add up to 1. For the example
            // above they are about 0.205, 0.231 and 0.564.
            setValues(
                kcalFromProtein / totalMacroKcal,
                kcalFromFat / totalMacroKcal,
                kcalFromCarbs / totalMacroKcal,
            )
        }.also {
            // The old bar is removed before the new one is added, so the wrapper holds a single
            // bar after each rebuild.
            percentageBar?.let { old -> binding.percentageSummaryWrapper.removeView(old) }
            percentageBar = it
            binding.percentageSummaryWrapper.addView(it)
        }

        // Each text is the formatted number, then a space, then the unit string.
        binding.caloriesValue.text = formatValue(calories, R.string.globalmyDietKcal)
        binding.proteinValue.text = formatValue(protein, R.string.globalmyDietGram)
        binding.fatValue.text = formatValue(fat, R.string.globalmyDietGram)
        binding.carbohydratesValue.text = formatValue(carbohydrates, R.string.globalmyDietGram)
    }

    private fun formatValue(
        value: Float,
        @StringRes unitResId: Int,
    ): String {
        val formattedValue = numberFormatter(value)
        val unit = context.getString(unitResId)
        return "$formattedValue $unit"
    }

    fun setMeals(meals: List<UiMealDishDescription>): Boolean {
        val portionSizes = meals.map { description ->
            MacroEntity(
                caloriesKcal = description.caloriesKcal,
                protein = description.protein,
                fat = description.fat,
                carbohydrates = description.carbohydrates,
                fiber = description.fiber
            )
        }

        // Data class equality compares the lists element by element. The same values in the same
        // order count as no change and skip the redraw, while a reordered list counts as a change.
        return if (this.descriptions == portionSizes) {
            false
        } else {
            // This is true only on a switch between empty and non-empty. For example, [] to [a]
            // gives true, [a] to [a, b] gives false, and [a] to [] gives true.
            val bottomNavigationStateChanged =
                (this.descriptions.isEmpty() && portionSizes.isNotEmpty()) ||
                        (this.descriptions.isNotEmpty() && portionSizes.isEmpty())

            this.descriptions = portionSizes
            updateView()

            bottomNavigationStateChanged
        }
    }

    /**
     * Follows the same flow as setMeals, but reads the values from each selected meal's
     * portionSize.
     */
    fun setPortionSizes(meals: List<AlaCarteSelectionStore.AlaCarteSelectedMeal>): Boolean {
        return meals.map { aCard ->
            MacroEntity(
                caloriesKcal = aCard.portionSize.caloriesKcal,
                protein = aCard.portionSize.protein,
                fat = aCard.portionSize.fat,
                carbohydrates = aCard.portionSize.carbohydrates,
                fiber = aCard.portionSize.fiber,
            )
        }
            .let {
                if (this.descriptions == it) {
                    // Because let is inline, this return leaves setPortionSizes itself and returns
                    // false without redrawing.
                    return false
                } else {
                    val bottomNavigationStateChanged =
                        (this.descriptions.isEmpty() && it.isNotEmpty()) ||
                                (this.descriptions.isNotEmpty() && it.isEmpty())

                    this.descriptions = it
                    updateView()

                    bottomNavigationStateChanged
                }

            }
    }

    fun setNumberFormatter(numberFormatter: (Number) -> String) {
        this.numberFormatter = numberFormatter
        // Rerenders so the texts already shown use the new formatter. The texts change only when
        // the stored totals are nonzero.
        updateView()
    }

    fun setMacroBackgroundColor(color: Int) {
        // Sets a solid colour on the root. updateView never touches this background.
        binding.macroViewRoot.background = ColorDrawable(color)
    }

    companion object {
        /**
         * These are kcal per gram. In updateView the carbohydrate rate applies only to the
         * non-fiber part.
         */
        const val PROTEIN_MULTIPLIER = 4
        const val FAT_MULTIPLIER = 9
        const val CARBOHYDRATES_MULTIPLIER = 4
    }
}
