/*
 * Stands in for the kotlin-android-extensions synthetic views of layout fragment_delivery_address_details (the
 * plugin ended with Kotlin 1.7): the ids the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_delivery_address_details

import androidx.fragment.app.Fragment
import pl.garrofen.R

/**
 * requireView throws IllegalStateException when the fragment has no view, where the plugin's
 * accessors returned null; every read also searches anew instead of using the plugin's cache.
 */
val Fragment.toolbar: pl.garrofen.base.ui.view.CustomToolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.progressBar: android.widget.ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.saveButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.saveButton)
val Fragment.cityInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.cityInput)
val Fragment.postcodeInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.postcodeInput)
val Fragment.streetInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.streetInput)
val Fragment.buildingNumberInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.buildingNumberInput)
val Fragment.apartmentNumberInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.apartmentNumberInput)
val Fragment.staircaseInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.staircaseInput)
val Fragment.floorInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.floorInput)
val Fragment.staircaseCodeInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.staircaseCodeInput)
val Fragment.gateCodeInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.gateCodeInput)
val Fragment.additionalInformationInput: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById(R.id.additionalInformationInput)
val Fragment.deliveryTimesSpinnerHeader: android.widget.TextView get() = requireView().findViewById(R.id.deliveryTimesSpinnerHeader)
val Fragment.deliveryPlacesSpinnerHeader: android.widget.TextView get() = requireView().findViewById(R.id.deliveryPlacesSpinnerHeader)
val Fragment.deliveryTimesSpinner: android.widget.Spinner get() = requireView().findViewById(R.id.deliveryTimesSpinner)
val Fragment.deliveryPlacesSpinner: android.widget.Spinner get() = requireView().findViewById(R.id.deliveryPlacesSpinner)
val Fragment.deliveryTimesSpinnerIcon: android.widget.ImageView get() = requireView().findViewById(R.id.deliveryTimesSpinnerIcon)
val Fragment.deliveryPlacesSpinnerIcon: android.widget.ImageView get() = requireView().findViewById(R.id.deliveryPlacesSpinnerIcon)
val Fragment.bottomInfoDeliveryTimes: pl.garrofen.base.ui.view.webview.ProgressWebView get() = requireView().findViewById(R.id.bottomInfoDeliveryTimes)
val Fragment.bottomInfoDeliveryPlace: pl.garrofen.base.ui.view.webview.ProgressWebView get() = requireView().findViewById(R.id.bottomInfoDeliveryPlace)
