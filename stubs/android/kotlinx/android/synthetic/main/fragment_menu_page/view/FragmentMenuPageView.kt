/*
 * Stand-in for the kotlinx.android.synthetic view accessors of layout fragment_menu_page (the Kotlin Android
 * Extensions plugin ended with Kotlin 1.7): the views the menu page reaches, looked up by id.
 */
package kotlinx.android.synthetic.main.fragment_menu_page.view

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.view.errorview.ContentErrorView

val View.progressBar: View get() = findViewById(R.id.progressBar)
val View.innerProgressBar: ProgressBar get() = findViewById(R.id.innerProgressBar)
val View.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val View.errorView: ContentErrorView get() = findViewById(R.id.errorView)
