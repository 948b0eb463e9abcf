/*
 * Styles spinners, their text and icons, and the selected-diet layout with drawables and text
 * colours from StyleProvider. Each method accepts a nullable view and does nothing when it is
 * null.
 */
package pl.garrofen.utils

import android.content.Context
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemSpinnerDayBinding
import pl.garrofen.feature.menupreview.ui.SelectedDietLayout

class SpinnerHelperFeatureMain(private val styleProvider: StyleProvider) : SpinnerHelperFeature {
    /**
     * run executes only for a non-null spinner, and the elvis yields Unit, so the expression body
     * returns Unit either way.
     */
    override fun styleSpinner(context: Context, spinner: Spinner?) = spinner?.run {
        background = styleProvider.styledDrawable(R.drawable.spinner_background)
        // The closed spinner and its dropdown popup get the same styled drawable resource.
        setPopupBackgroundDrawable(styleProvider.styledDrawable(R.drawable.spinner_background))
    } ?: Unit

    override fun styleTextInSpinner(
        context: Context,
        textView: TextView?,
        textColor: Int,
    ) = textView?.let { styleProvider.styleTextViewWithTextColor(it) } ?: Unit

    override fun styleSpinnerIcon(context: Context, icon: ImageView?) = icon?.let(styleProvider::styleDrawableWithTextColor) ?: Unit
    override fun styleSelectDiet(context: Context, layout: SelectedDietLayout?) = layout?.run { background = styleProvider.styledDrawable(R.drawable.spinner_background) } ?: Unit
    /**
     * The label is always made visible, whatever isLabelVisible is.
     */
    override fun handleLabelVisibility(binding: ItemSpinnerDayBinding?, isLabelVisible: Boolean) {
        binding?.label?.run { isVisible = true } ?: Unit
    }

}
