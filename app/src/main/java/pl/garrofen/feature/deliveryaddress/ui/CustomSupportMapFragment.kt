/*
 * Wraps the map fragment's view with a transparent full-size overlay that tells the host when a
 * finger touches down on or lifts from the map. onCreateView adds the overlay above the map view.
 * The overlay's dispatch calls the listener stored by setOnTouchListener, which may be null, and
 * then passes the event on.
 */
package pl.garrofen.feature.deliveryaddress.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment

class CustomSupportMapFragment : SupportMapFragment() {
    private var onTouchListener: OnTouchListener? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstance: Bundle?
    ): View? {
        // The root view returned here must be a ViewGroup, or the cast below fails.
        val mContentView = super.onCreateView(layoutInflater, viewGroup, savedInstance)
        val mTouchView = TouchableWrapper(requireContext())
        mTouchView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        (mContentView as ViewGroup).addView(
            mTouchView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return mContentView
    }

    fun setOnTouchListener(listener: OnTouchListener?) {
        onTouchListener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // A single tap calls onTouch twice, once for each of these actions; moves and
                // other actions are not reported.
                MotionEvent.ACTION_DOWN -> onTouchListener?.onTouch()
                MotionEvent.ACTION_UP -> onTouchListener?.onTouch()
            }
            return super.dispatchTouchEvent(event)
        }
    }
}
