/*
 * Stands in for the kotlin-android-extensions synthetic views of layout fragment_auto_pay (the plugin ended with
 * Kotlin 1.7): the ids the code uses, looked up on the fragment's view (null before it exists or after it is gone).
 */
package kotlinx.android.synthetic.main.fragment_auto_pay

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import pl.garrofen.R
import pl.garrofen.base.ui.view.CustomToolbar
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView

/**
 * Searches the view on every read, where the plugin's accessors cached each lookup until the view
 * was destroyed.
 */
private fun <T : View> Fragment.find(id: Int): T = view?.findViewById<T>(id) as T

val Fragment.progressBar: ProgressBar get() = find(R.id.progressBar)
val Fragment.scrollView: NestedScrollView get() = find(R.id.scrollView)
val Fragment.choosePaymentForm: TextView get() = find(R.id.choosePaymentForm)
val Fragment.gatewayCategories: APGatewayCategoriesView get() = find(R.id.gatewayCategories)
val Fragment.googlePay: Button get() = find(R.id.googlePay)
val Fragment.toolbar: CustomToolbar get() = find(R.id.toolbar)
val Fragment.logo: ImageView get() = find(R.id.logo)
val Fragment.orderNumberText: TextView get() = find(R.id.orderNumberText)
val Fragment.descriptionText: TextView get() = find(R.id.descriptionText)
val Fragment.price: TextView get() = find(R.id.price)
