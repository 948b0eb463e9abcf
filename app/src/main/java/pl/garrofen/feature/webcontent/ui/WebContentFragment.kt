/*
 * Inflates a layout that holds a toolbar and a WebView. It styles the toolbar through the injected
 * StyleProvider, titles it from the arguments and loads the given URL. The toolbar's left action
 * navigates up the navigation graph.
 */
package pl.garrofen.feature.webcontent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar

/**
 * Shows a web page under a titled toolbar; callers pass the arguments "title" and "url"
 * (e.g. SelectDeliveryDaysFragmentDirections.actionSelectDeliveryDaysFragmentToWebContentFragment).
 */
@AndroidEntryPoint(Fragment::class)
class WebContentFragment : Hilt_WebContentFragment() {

    /**
     * Hilt fills this field during attachment, before onViewCreated reads it.
     */
    @Inject
    lateinit var styleProvider: StyleProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<CustomToolbar>(R.id.toolbar)
        styleProvider.styleToolbar(toolbar)
        // requireArguments throws if the fragment was created without arguments. A missing "title"
        // leaves the toolbar title empty.
        toolbar.setToolbarTitle(requireArguments().getString("title").orEmpty())
        toolbar.setOnLeftActionClick { findNavController().navigateUp() }
        // Without a "url" argument the WebView is left blank, and nothing else is loaded.
        requireArguments().getString("url")?.let { view.findViewById<WebView>(R.id.webView).loadUrl(it) }
    }
}
