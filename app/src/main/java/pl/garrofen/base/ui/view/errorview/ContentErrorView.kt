package pl.garrofen.base.ui.view.errorview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/** Shown in place of a screen's content when it could not be loaded or is empty: an icon and a message. */
class ContentErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(message)
    }

    fun setMessage(@StringRes messageRes: Int, errorIcon: ErrorViewIcon) {
        message.setText(messageRes)
        icon.setImageResource(errorIcon.iconRes)
    }
}
