/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_order (the plugin ended with
 * Kotlin 1.7): the ids the code uses, looked up on the row view.
 */
package kotlinx.android.synthetic.main.item_order.view

import android.view.View
import android.widget.TextView
import pl.garrofen.R

val View.orderDate: TextView get() = findViewById(R.id.orderDate)
val View.orderPrice: TextView get() = findViewById(R.id.orderPrice)
val View.displayName: TextView get() = findViewById(R.id.displayName)
val View.numberOfDays: TextView get() = findViewById(R.id.numberOfDays)
val View.paymentStatus: TextView get() = findViewById(R.id.paymentStatus)
