package pl.garrofen.base.ui.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * The box that shows a catering's disclaimer (HTML) with a progress bar; its content calls come with the
 * screens that show one.
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val content by lazy { TextView(context).also { addView(it) } }

    /** Shows [html] centred. */
    fun setContentCenter(html: String?) {
        content.gravity = Gravity.CENTER
        content.text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /** Ends the loading state (the content is shown as it is). */
    fun stopLoading() {
        content.alpha = 1f
    }
}
