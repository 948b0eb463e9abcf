/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_payment_method (the plugin ended with
 * Kotlin 1.7): the ids the code uses, looked up on the row view.
 */
package kotlinx.android.synthetic.main.item_payment_method.view

import android.view.View
import android.widget.RadioButton
import pl.garrofen.R

val View.radioButton: RadioButton get() = findViewById(R.id.radioButton)
