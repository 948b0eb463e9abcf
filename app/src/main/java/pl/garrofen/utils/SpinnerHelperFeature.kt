/*
 * Declares the styling operations for day spinners, their icons and labels, and the selected-diet
 * layout. Every view parameter is nullable, so callers can pass views that may be absent.
 */
package pl.garrofen.utils

import android.content.Context
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import pl.garrofen.R
import pl.garrofen.databinding.ItemSpinnerDayBinding
import pl.garrofen.feature.menupreview.ui.SelectedDietLayout

interface SpinnerHelperFeature {
    fun styleSpinner(context: Context, spinner: Spinner?)
    /**
     * When the caller omits textColor, the default is the defaultText color resolved from the same
     * context.
     */
    fun styleTextInSpinner(context: Context, textView: TextView?, textColor: Int = ContextCompat.getColor(context, R.color.defaultText))
    fun styleSpinnerIcon(context: Context, icon: ImageView?)
    fun handleLabelVisibility(binding: ItemSpinnerDayBinding?, isLabelVisible: Boolean)
    fun styleSelectDiet(context: Context, layout: SelectedDietLayout?)
}
