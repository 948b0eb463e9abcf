/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_heading_recyclerview_text (the plugin
 * ended with Kotlin 1.7): the ids the code uses, looked up on the row view.
 */
package kotlinx.android.synthetic.main.item_heading_recyclerview_text.view

import android.view.View
import android.widget.TextView
import pl.garrofen.R

val View.textView: TextView get() = findViewById(R.id.textView)
