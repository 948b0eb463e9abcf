package pl.garrofen.base.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/** A row of dots under a pager, one per page, the current one in [selectedColor]. */
class CustomPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var selectedColor: Int = 0xFF000000.toInt()

    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    /** Shows one dot per page of [viewPager] and follows its page changes. */
    fun setupWithViewPager(viewPager: ViewPager) {
        removeAllViews()
        val pages = viewPager.adapter?.count ?: 0
        repeat(pages) {
            addView(View(context), LayoutParams(dotSize, dotSize).apply { marginEnd = dotSize / 2 })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) selectedColor else 0xFFBDBDBD.toInt())
            }
        }
    }
}
