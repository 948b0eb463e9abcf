// Stand-in for the kotlin-android-extensions synthetic accessors of layout item_calendar (the compiler plugin ended
// with Kotlin 1.7): the views the calendar row reaches, looked up with findViewById.
package kotlinx.android.synthetic.main.item_calendar.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import pl.garrofen.R
import pl.garrofen.base.ui.view.webview.ProgressWebView

val View.calendarView: MaterialCalendarView get() = findViewById(R.id.calendarView)
val View.dietCost: View get() = findViewById(R.id.dietCost)
val View.textDaysAndPrice: TextView get() = findViewById(R.id.textDaysAndPrice)
val View.selectFirstDayInfo: ProgressWebView get() = findViewById(R.id.selectFirstDayInfo)
val View.bottomInfo: ProgressWebView get() = findViewById(R.id.bottomInfo)
val View.addWeek: MaterialButton get() = findViewById(R.id.addWeek)
val View.fridays: CheckBox get() = findViewById(R.id.fridays)
val View.saturdays: CheckBox get() = findViewById(R.id.saturdays)
val View.sundays: CheckBox get() = findViewById(R.id.sundays)
val View.clearAll: View get() = findViewById(R.id.clearAll)
val View.days: TextView get() = findViewById(R.id.days)
