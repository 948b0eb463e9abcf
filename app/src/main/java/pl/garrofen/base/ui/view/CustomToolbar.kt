package pl.garrofen.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import pl.garrofen.R

/**
 * The app's top bar: a back action on the left and the screen's title.
 */
class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val leftAction: ImageButton
    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true)
        leftAction = findViewById(R.id.toolbarLeftAction)
        title = findViewById(R.id.toolbarTitle)
    }

    fun setToolbarTitle(text: String) {
        title.text = text
    }

    fun setOnLeftActionClick(action: () -> Unit) {
        leftAction.visibility = VISIBLE
        leftAction.setOnClickListener { action() }
    }
}
