// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_select_delivery_days (the compiler
// plugin ended with Kotlin 1.7): the views the fragment reaches, looked up in its view with findViewById.
package kotlinx.android.synthetic.main.fragment_select_delivery_days

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import pl.garrofen.R
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.view.errorview.ContentErrorView

/**
 * requireView throws when no view exists; the plugin's accessors gave null and cached lookups.
 */
val Fragment.toolbar: CustomToolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.recyclerview: RecyclerView get() = requireView().findViewById(R.id.recyclerview)
val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.errorView: ContentErrorView get() = requireView().findViewById(R.id.errorView)
val Fragment.buttonNext: MaterialButton get() = requireView().findViewById(R.id.buttonNext)
