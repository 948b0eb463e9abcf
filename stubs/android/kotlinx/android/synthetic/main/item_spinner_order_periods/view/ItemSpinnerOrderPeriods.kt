// Stand-in for the kotlin-android-extensions synthetic accessors of layout item_spinner_order_periods (the compiler
// plugin ended with Kotlin 1.7): the views the order-period row reaches, looked up with findViewById.
package kotlinx.android.synthetic.main.item_spinner_order_periods.view

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import pl.garrofen.R

val View.spinner: Spinner get() = findViewById(R.id.spinner)
val View.icOpenSpinnerImage: ImageView get() = findViewById(R.id.icOpenSpinnerImage)
