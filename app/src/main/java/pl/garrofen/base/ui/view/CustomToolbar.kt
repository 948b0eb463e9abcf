package pl.garrofen.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import pl.garrofen.R

/**
 * The app's top bar: a back action on the left and the screen's title.
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val leftAction: ImageButton
    private val title: TextView
    private val rightActionText: TextView
    private val rightSecondaryAction: ImageButton

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true)
        leftAction = findViewById(R.id.toolbarLeftAction)
        title = findViewById(R.id.toolbarTitle)
        rightActionText = findViewById(R.id.toolbarRightActionText)
        rightSecondaryAction = findViewById(R.id.toolbarRightSecondaryAction)
    }

    fun setToolbarTitle(text: String) {
        title.text = text
    }

    fun setOnLeftActionClick(action: () -> Unit) {
        leftAction.visibility = VISIBLE
        leftAction.setOnClickListener { action() }
    }

    fun setToolbarTitle(@StringRes text: Int) {
        title.setText(text)
    }

    /** Shows or hides the text action on the right (e.g. "skip"). */
    fun setRightActionTextVisible(visible: Boolean) {
        rightActionText.isVisible = visible
    }

    /** Shows or hides the second icon action on the right (e.g. the list/grid toggle). */
    fun setRightSecondaryActionVisibility(visible: Boolean) {
        rightSecondaryAction.isVisible = visible
    }

    /** The right action (its text, "close" unless set otherwise) runs [action]. */
    fun setOnRightActionClick(action: () -> Unit) {
        val hasIcon = rightActionText.compoundDrawables.any { it != null }
        if (rightActionText.text.isNullOrEmpty() && !hasIcon) rightActionText.setText(R.string.globalclose)
        rightActionText.isVisible = true
        rightActionText.setOnClickListener { action() }
    }

    fun setLeftActionIcon(@DrawableRes icon: Int) {
        leftAction.setImageResource(icon)
    }

    /** The right action's view, which a screen shows or hides (e.g. the cart icon). */
    val rightActionIcon: View get() = rightActionText

    fun setRightSecondaryActionIcon(@DrawableRes icon: Int) {
        rightSecondaryAction.setImageResource(icon)
    }

    fun setOnRightSecondaryActionClick(action: () -> Unit) {
        rightSecondaryAction.setOnClickListener { action() }
    }

    /** Shows [icon] beside the right action's text (an icon alone keeps the text empty). */
    fun setRightActionIcon(@DrawableRes icon: Int) {
        rightActionText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
