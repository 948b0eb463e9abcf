package pl.garrofen.base.ui.view.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A web view that shows a piece of HTML content from the backend. */
class ContentWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    fun showHtml(html: String) {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    fun setContent(html: String) = showHtml(html)
}
