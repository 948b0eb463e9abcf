package pl.garrofen.base.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import pl.garrofen.base.ui.style.StyleProvider

/**
 * A check box whose text may hold links: a tap on a link goes to [setOnUriClicked]'s callback (and does not
 * toggle the box), a tap elsewhere toggles it.
 */
class SpannableCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {

    private var onUriClicked: ((String) -> Unit)? = null

    private var linkClicked = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) linkClicked = false
        return super.onTouchEvent(event)
    }

    override fun toggle() {
        if (linkClicked) {
            linkClicked = false
            return
        }
        super.toggle()
    }

    fun setOnUriClicked(callback: (String) -> Unit) {
        onUriClicked = callback
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(if (text is Spanned) routeLinks(text) else text, type)
    }

    /** Each link of [text] calls the URI callback instead of opening a browser by itself. */
    private fun routeLinks(text: Spanned): CharSequence {
        val links = text.getSpans(0, text.length, URLSpan::class.java)
        if (links.isEmpty()) return text
        val routed = SpannableString(text)
        links.forEach { link ->
            val start = routed.getSpanStart(link)
            val end = routed.getSpanEnd(link)
            routed.removeSpan(link)
            routed.setSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClicked = true
                    onUriClicked?.invoke(link.url)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return routed
    }

    /** The box in the catering's main colour when checked, in the disabled colour when not. */
    fun styleCheckBox(styleProvider: StyleProvider) {
        buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(styleProvider.mainColor, styleProvider.disabledViewTextColor),
        )
    }
}
