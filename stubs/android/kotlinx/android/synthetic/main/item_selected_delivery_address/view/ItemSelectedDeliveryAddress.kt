/*
 * Stands in for the kotlin-android-extensions synthetic views of layout item_selected_delivery_address (the plugin
 * ended with Kotlin 1.7): the ids the code uses, looked up on the card view.
 */
package kotlinx.android.synthetic.main.item_selected_delivery_address.view

import android.view.View
import android.widget.TextView
import pl.garrofen.R

val View.formattedAddress: TextView get() = findViewById(R.id.formattedAddress)
val View.staircase: TextView get() = findViewById(R.id.staircase)
val View.floor: TextView get() = findViewById(R.id.floor)
val View.intercomCode: TextView get() = findViewById(R.id.intercomCode)
val View.gateCode: TextView get() = findViewById(R.id.gateCode)
val View.deliveryTimes: TextView get() = findViewById(R.id.deliveryTimes)
val View.deliveryPlace: TextView get() = findViewById(R.id.deliveryPlace)
val View.additionalInformation: TextView get() = findViewById(R.id.additionalInformation)
val View.streetAndBuildingNumber: TextView get() = findViewById(R.id.streetAndBuildingNumber)
val View.postcodeAndCity: TextView get() = findViewById(R.id.postcodeAndCity)
val View.editDeliveryAddress: View get() = findViewById(R.id.editDeliveryAddress)
