/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_bottom_info (the plugin ended with
 * Kotlin 1.7): the ids the code uses, looked up on the row view.
 */
package kotlinx.android.synthetic.main.item_bottom_info.view

import android.view.View
import pl.garrofen.R
import pl.garrofen.base.ui.view.webview.ProgressWebView

val View.bottomInfo: ProgressWebView get() = findViewById(R.id.bottomInfo)
