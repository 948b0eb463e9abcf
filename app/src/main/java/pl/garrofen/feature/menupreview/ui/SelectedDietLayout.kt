/*
 * A custom ConstraintLayout that inflates the selected-diet view into itself and fills in its name
 * and period labels. Callers set the text through setDietName and setDietPeriod, or fetch the
 * inner TextViews and the arrow ImageView to style them or attach listeners.
 */
package pl.garrofen.feature.menupreview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.databinding.ViewMenuPreviewSelectedDietBinding

class SelectedDietLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout as soon as it is constructed.
     */
    private val binding: ViewMenuPreviewSelectedDietBinding =
        ViewMenuPreviewSelectedDietBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun setDietName(dietName: String) {
        binding.name.text = dietName
    }

    /**
     * Builds the label from the localized schedule string, then a colon and a space, then the
     * period, so a period "1-7" shows as "<schedule text>: 1-7".
     */
    fun setDietPeriod(period: String) {
        binding.period.text = Spanny(context.getString(R.string.menumenuSchedule))
            .append(": ")
            .append(period)
    }

    /**
     * These getters expose the bound views directly, so changes made through them bypass the two
     * setters above.
     */
    fun getDietTextView(): TextView = binding.name
    fun getDietPeriodTextView(): TextView = binding.period
    fun getArrowIcon(): ImageView = binding.rightImage
}
