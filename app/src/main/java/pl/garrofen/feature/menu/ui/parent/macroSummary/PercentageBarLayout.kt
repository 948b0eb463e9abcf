/*
 * Draws a horizontal bar of three segments for protein, fat and carbohydrates, each sized by a
 * weight and labelled with its percentage. setValues expects fractions, which MacroView passes as
 * shares of total macro energy. It sets each segment's layout weight, builds labels rounded to one
 * decimal, and gives the outer segments rounded-corner backgrounds.
 */
package pl.garrofen.feature.menu.ui.parent.macroSummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

import pl.garrofen.R
import pl.garrofen.databinding.ViewPercentageBarBinding

class PercentageBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val binding: ViewPercentageBarBinding = ViewPercentageBarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setValues(proteinWeight: Float, fatWeight: Float, carbohydratesWeight: Float) {
        // A width of 0 combined with a weight makes LinearLayout split the width in proportion to
        // the weights. For example, weights 0.2, 0.3 and 0.5 give 20%, 30% and 50% of the width.
        val proteinLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, proteinWeight)
        val fatLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, fatWeight)
        val carbohydratesLayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, carbohydratesWeight)

        // Rounds to one decimal place. For example, 0.2051 becomes 205.1, then 205, then 20.5.
        val proteinWeightPercent = ((proteinWeight * 1000).roundToInt() / 10F)
        val fatWeightPercent = ((fatWeight * 1000).roundToInt() / 10F)
        // The carbohydrate label is taken as the remainder, so the three labels add up to 100. For
        // example, 100-20.5-23.1 gives 56.4. Multiplying by 10 and rounding brings a float result
        // such as 56.399998 back to one decimal.
        val carbohydratesWeightPercent = ((100 - proteinWeightPercent - fatWeightPercent) * 10).roundToInt() / 10F

        binding.proteinPercentage.layoutParams = proteinLayoutParams
        binding.proteinPercentageText.text = "$proteinWeightPercent%"
        binding.fatPercentage.layoutParams = fatLayoutParams
        binding.fatPercentageText.text = "$fatWeightPercent%"
        binding.carbohydratesPercentage.layoutParams = carbohydratesLayoutParams
        binding.carbohydratesPercentageText.text = "$carbohydratesWeightPercent%"

        // The left corner goes to the first visible segment: protein, or fat when protein has zero
        // weight. The right corner follows the same rule with carbohydrates and fat.
        if (proteinWeight == 0F) {
            binding.fatPercentage.setDrawable(R.drawable.background_round_corner_left, R.color.fat)
        } else {
            binding.proteinPercentage.setDrawable(R.drawable.background_round_corner_left, R.color.protein)
        }

        if (carbohydratesWeight == 0F) {
            binding.fatPercentage.setDrawable(R.drawable.background_round_corner_right, R.color.fat)
        } else {
            binding.carbohydratesPercentage.setDrawable(R.drawable.background_round_corner_right, R.color.carbohydrates)
        }
    }

    /**
     * Tints the drawable with the colour and uses it as the background. If the drawable lookup
     * returns null, the background is cleared.
     */
    private fun FrameLayout.setDrawable(drawable: Int, color: Int) {
        ContextCompat.getDrawable(context, drawable)?.let {
            it.setTint(ContextCompat.getColor(context, color))
            background = it
        } ?: run {
            background = null
        }
    }

}
