package pl.garrofen.feature.orderdetails.ui.dietdetails.view

import android.content.Context
import android.util.AttributeSet
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/** The month calendar of a diet's delivery days on the diet details screen (the screen sets its range and decorators). */
class DietDetailsCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCalendarView(context, attrs)
