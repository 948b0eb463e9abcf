// Stand-in for the kotlin-android-extensions synthetic accessors of layout item_diet_description (the compiler
// plugin ended with Kotlin 1.7): the views the code reaches, looked up with findViewById.
package kotlinx.android.synthetic.main.item_diet_description.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.garrofen.R

val View.name: TextView get() = findViewById(R.id.name)
val View.description: TextView get() = findViewById(R.id.description)
val View.image: ImageView get() = findViewById(R.id.image)
val View.viewButtonChoose: TextView get() = findViewById(R.id.viewButtonChoose)
