// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_diet_details (the compiler
// plugin ended with Kotlin 1.7): the views the fragment reaches, looked up in its view with findViewById.
package kotlinx.android.synthetic.main.fragment_diet_details

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import pl.garrofen.R
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.errorview.ContentErrorView
import pl.garrofen.feature.orderdetails.ui.dietdetails.view.DietDetailsCalendarView

/**
 * requireView throws IllegalStateException when the fragment has no view, where the plugin's
 * accessors returned null; each read also searches anew, with no cache.
 */
val Fragment.toolbar: CustomToolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.errorView: ContentErrorView get() = requireView().findViewById(R.id.errorView)
val Fragment.contentLayout: LinearLayout get() = requireView().findViewById(R.id.contentLayout)
val Fragment.name: TextView get() = requireView().findViewById(R.id.name)
val Fragment.dietImage: ImageView get() = requireView().findViewById(R.id.dietImage)
val Fragment.calendarView: DietDetailsCalendarView get() = requireView().findViewById(R.id.calendarView)
val Fragment.dietDetailsPager: ViewPager get() = requireView().findViewById(R.id.dietDetailsPager)
val Fragment.daysTabLayout: TabLayout get() = requireView().findViewById(R.id.daysTabLayout)
val Fragment.leftImageButton: ImageButton get() = requireView().findViewById(R.id.leftImageButton)
val Fragment.rightImageButton: ImageButton get() = requireView().findViewById(R.id.rightImageButton)
val Fragment.cancelDeliveryParent: MaterialCardView get() = requireView().findViewById(R.id.cancelDeliveryParent)
val Fragment.changeDeliveryAddressParent: MaterialCardView get() = requireView().findViewById(R.id.changeDeliveryAddressParent)
