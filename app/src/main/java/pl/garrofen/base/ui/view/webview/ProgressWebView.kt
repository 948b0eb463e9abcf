package pl.garrofen.base.ui.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import pl.garrofen.R

/**
 * The box that shows a catering's disclaimer (HTML) with a progress bar; its content calls come with the
 * screens that show one.
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val content by lazy { TextView(context).also { addView(it) } }

    /** The close button (top end), hidden until a screen makes the box closable. */
    private val close by lazy {
        ImageButton(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.visibility = GONE
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    /** Shows [message] (HTML) centred. */
    fun setContentCenter(message: String?) {
        content.gravity = Gravity.CENTER
        content.text = HtmlCompat.fromHtml(message.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun setOnCloseActionClick(action: () -> Unit) {
        close.setOnClickListener { action() }
    }

    fun setCloseVisibility(isVisible: Boolean) {
        close.isVisible = isVisible
    }

    /** Ends the loading state (the content is shown as it is). */
    fun stopLoading() {
        content.alpha = 1f
    }
}
