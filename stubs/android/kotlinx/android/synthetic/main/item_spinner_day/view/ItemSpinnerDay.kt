/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_spinner_day (the plugin ended with
 * Kotlin 1.7): the ids the code uses, looked up on the row view.
 */
package kotlinx.android.synthetic.main.item_spinner_day.view

import android.view.View
import android.widget.TextView
import pl.garrofen.R

val View.label: TextView get() = findViewById(R.id.label)
val View.day: TextView get() = findViewById(R.id.day)
