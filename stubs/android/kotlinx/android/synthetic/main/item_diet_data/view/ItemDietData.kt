/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_diet_data (the plugin ended with
 * Kotlin 1.7): the ids the code uses, looked up on the row view.
 */
package kotlinx.android.synthetic.main.item_diet_data.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R

val View.description: TextView get() = findViewById(R.id.description)
val View.textDaysAndPrice: TextView get() = findViewById(R.id.textDaysAndPrice)
val View.price: TextView get() = findViewById(R.id.price)
val View.orderPeriod: TextView get() = findViewById(R.id.orderPeriod)
val View.dietImage: ImageView get() = findViewById(R.id.dietImage)
val View.additionDataRecyclerView: RecyclerView get() = findViewById(R.id.additionDataRecyclerView)
val View.dietOwnerLabel: TextView get() = findViewById(R.id.dietOwnerLabel)
val View.dietOwner: TextView get() = findViewById(R.id.dietOwner)
val View.exclusionsPriceLayout: View get() = findViewById(R.id.exclusionsPriceLayout)
val View.exclusionsPriceSum: TextView get() = findViewById(R.id.exclusionsPriceSum)
val View.exclusionsDaysAndPrice: TextView get() = findViewById(R.id.exclusionsDaysAndPrice)
