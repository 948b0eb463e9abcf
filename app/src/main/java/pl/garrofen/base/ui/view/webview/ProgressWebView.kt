package pl.garrofen.base.ui.view.webview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The box that shows a catering's disclaimer (HTML) with a progress bar; its content calls come with the
 * screens that show one.
 */
class ProgressWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val webView = android.webkit.WebView(context).also { addView(it) }

    /** Shows [html] centred. */
    fun setContentCenter(html: String) {
        webView.loadDataWithBaseURL(null, "<div style=\"text-align:center\">$html</div>", "text/html", "UTF-8", null)
    }

    fun stopLoading() = webView.stopLoading()
}
