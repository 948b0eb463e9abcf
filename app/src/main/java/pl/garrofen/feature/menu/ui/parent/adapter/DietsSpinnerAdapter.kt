/*
 * Adapts the active diets to a spinner, rendering each row from a layout with a styled name line
 * and a date range line. The drop-down uses BaseAdapter's default, which calls getView, so the
 * closed spinner and its list look the same.
 */
package pl.garrofen.feature.menu.ui.parent.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import pl.garrofen.R
import pl.garrofen.base.ui.data.ActiveDiet
import pl.garrofen.base.ui.data.CompanyLocalizationsStorage
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.utils.AppDateUtils

/**
 * The user's active diets in the menu's spinner: each as its name and variant over its dates (company
 * locale, the diet's zone).
 */
class DietsSpinnerAdapter(
    private val context: Context,
    private val activeDiets: List<ActiveDiet>,
    private val styleProvider: StyleProvider,
    private val localizationSettings: CompanyLocalizationsStorage,
) : BaseAdapter() {

    override fun getCount() = activeDiets.size

    override fun getItem(position: Int): ActiveDiet = activeDiets[position]

    /**
     * The diet's orderDietId serves as the row id.
     */
    override fun getItemId(position: Int) = activeDiets[position].orderDietId

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_spinner_active_diet, parent, false)
        val diet = getItem(position)
        view.findViewById<TextView>(R.id.name).apply {
            // Blank parts are dropped: "Keto" and "Standard" give "Keto · Standard", and "Keto"
            // with a blank variant gives just "Keto".
            text = listOf(diet.dietName, diet.dietVariantName).filter { it.isNotBlank() }.joinToString(" · ")
            styleProvider.styleTextViewWithTextColor(this)
        }
        // Both dates use the dd.MM.yyyy pattern and are joined as start - end.
        view.findViewById<TextView>(R.id.dates).text = listOf(diet.startDate, diet.endDate).joinToString(" - ") {
            AppDateUtils.formatDateWithTimeZone(it, diet.dateZone, localizationSettings.locale, "dd.MM.yyyy")
        }
        return view
    }
}
