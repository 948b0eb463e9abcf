/*
 * Displays a document whose URL and type come from the view model's navigation arguments. For a
 * web page, it loads the URL into the web view and hides the progress bar once the page finishes.
 * For a PDF, it hides both views and hands the URL to another app through an ACTION_VIEW intent
 * typed application/pdf. If no app can open it, the error is only logged and the screen stays
 * blank.
 */
package pl.garrofen.feature.informationclause.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R
import timber.log.Timber

/**
 * Shows a document (terms, privacy policy, regulations) from its arguments: a web page in place, a PDF in the
 * device's PDF viewer, since a web view does not render PDFs.
 */
@AndroidEntryPoint(Fragment::class)
class InformationClauseFragment : Hilt_InformationClauseFragment() {

    /**
     * Scoped to this fragment, so it gets the fragment's own navigation arguments.
     */
    private val viewModel: InformationClauseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_information_clause, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.documentWebView)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        if (viewModel.isPdf) {
            webView.isVisible = false
            progressBar.isVisible = false
            // Opens the viewer only on first creation, so rotating or coming back does not open it
            // again.
            if (savedInstanceState == null) openPdf(viewModel.url)
        } else {
            // Set before loadUrl so the finished callback is in place for this load.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Fires for every finished page, including links followed inside the view;
                    // hiding the bar again has no effect.
                    progressBar.isVisible = false
                }
            }
            webView.loadUrl(viewModel.url)
        }
    }

    private fun openPdf(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "application/pdf"))
        } catch (e: ActivityNotFoundException) {
            // Logged only; the user is left on the empty screen.
            Timber.e(e, "No PDF viewer")
        }
    }
}
