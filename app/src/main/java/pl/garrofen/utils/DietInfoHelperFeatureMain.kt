/*
 * Implements the diet info helper by writing price texts and visibilities directly into the given
 * TextViews, and by building diet titles as plain strings or Spanny text. setPriceLabels first
 * sets the visibility and struck-through text of the optional old-price views, then fills the main
 * labels in a when on PricingModel. Currency text comes from formatCurrency with the held
 * AppPreferences. A menuType of "ALA_CARTE" hides the days label in setPriceLabels and the variant
 * details in getDietName.
 */
package pl.garrofen.utils

import android.content.Context
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.binaryfork.spanny.Spanny
import java.math.BigDecimal
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.choosecaloric.network.model.PricingModel
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal
import pl.garrofen.feature.sharedpreferences.AppPreferences

class DietInfoHelperFeatureMain(
    private val appPreferences: AppPreferences
): DietInfoHelperFeature {

    override fun setPriceLabels(
        context: Context,
        pricingModel: PricingModel,
        totalPrice: BigDecimal,
        pricePerDay: BigDecimal,
        numberOfDays: Long,
        textDaysAndPrice: TextView,
        price: TextView,
        styleProvider: StyleProvider,
        menuType: String?,
        totalPriceWithoutDiscounts: BigDecimal,
        dietPrice: BigDecimal,
        totalPriceWithoutDiscountsTV: TextView?,
        dietPriceTV: TextView?
    ) {
        // INVISIBLE rather than GONE keeps the label's layout space for à la carte menus.
        textDaysAndPrice.visibility = if (menuType == "ALA_CARTE") View.INVISIBLE else View.VISIBLE

        if (totalPriceWithoutDiscountsTV != null) {
            // The undiscounted total is visible only when it is strictly greater than totalPrice,
            // and equal amounts hide it; its text is still set while hidden.
            totalPriceWithoutDiscountsTV.visibility = if (totalPriceWithoutDiscounts > totalPrice) View.VISIBLE else View.GONE
            val spannyPrice = Spanny(totalPriceWithoutDiscounts.formatCurrency(appPreferences))
            // The span runs from 0 to the full text length, so the whole formatted amount is
            // struck through.
            spannyPrice.setSpan(StrikethroughSpan(), 0, spannyPrice.toString().length, 0)
            totalPriceWithoutDiscountsTV.text = spannyPrice
        }

        if (dietPriceTV != null) {
            // Example: DAILY_PRICE with pricePerDay 25 and dietPrice 30 shows a struck-through 30,
            // while ORDER_PERIOD_PRICE hides it whatever the prices.
            dietPriceTV.visibility = if (pricePerDay < dietPrice && (pricingModel == PricingModel.DAILY_PRICE || pricingModel == PricingModel.MEAL_PRICE)) View.VISIBLE else View.GONE
            val spannyDietPrice = Spanny(dietPrice.formatCurrency(appPreferences))
            spannyDietPrice.setSpan(StrikethroughSpan(), 0, spannyDietPrice.toString().length, 0)
            dietPriceTV.text = spannyDietPrice
        }

        when (pricingModel) {
            PricingModel.DAILY_PRICE -> {
                textDaysAndPrice.text = Spanny(numberOfDays.toString())
                    .append(" ")
                    .append(if (numberOfDays != 1L) context.getString(R.string.globaldaysX) else context.getString(R.string.ordererrorsdayTimesSingular))
                    .append(" ")
                    .append(pricePerDay.formatCurrency(appPreferences))
                price.text = Spanny(totalPrice.formatCurrency(appPreferences))
                price.visibility = View.VISIBLE
            }

            // Only the total is shown here: the separate price view is hidden, and
            // textDaysAndPrice gets the main color and black font before its text is set.
            PricingModel.ORDER_PERIOD_PRICE -> {
                price.visibility = View.GONE
                styleProvider.styleTextViewWithMainColor(textDaysAndPrice)
                textDaysAndPrice.typeface = ResourcesCompat.getFont(context, R.font.black)
                textDaysAndPrice.text = Spanny(totalPrice.formatCurrency(appPreferences))
            }

            else -> {
                val numberOfDaysBigDecimal =
                    BigDecimal.valueOf(numberOfDays)
                // This local shadows the pricePerDay parameter, so for the remaining pricing
                // models the per-day figure comes from safeDiv on totalPrice and the day count,
                // not from the caller.
                val pricePerDay = safeDiv(totalPrice, numberOfDaysBigDecimal).formatCurrency(appPreferences)
                textDaysAndPrice.text = Spanny(numberOfDays.toString())
                    .append(" ")
                    .append(if (numberOfDays != 1L) context.getString(R.string.globaldaysX) else context.getString(R.string.ordererrorsdayTimesSingular))
                    .append(" ")
                    .append(pricePerDay)
                price.text = Spanny(totalPrice.formatCurrency(appPreferences))
                price.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both period-text getters return the same string resource in this implementation.
     */
    override fun getFlavorOrderPeriodText() = R.string.orderorderPeriod

    override fun getOrderInfoPeriodText() = R.string.orderorderPeriod

    /**
     * menuType is accepted to satisfy the interface but is not used; the four values fill the
     * format arguments in order.
     */
    override fun getDietNameWithMeals(context: Context, name: String, dietVariantName: String, meals: String, caloriesDisplayName: String, menuType: String?): String {
        return context.getString(R.string.dietdisplayNameWithMeals, name, dietVariantName, meals, caloriesDisplayName)
    }

    override fun getDietName(context: Context, name: String, variantVisible: Boolean, dietVariant: String, caloricVariantVisible: Boolean, caloriesDisplayName: String, menuType: String?): String {
        return buildString {
            append(name)
            // Example: "Keto" with variant "Vege", calories "1500 kcal", both flags true and
            // menuType null gives "Keto · Vege · 1500 kcal"; with "ALA_CARTE" only "Keto" remains.
            if (variantVisible && menuType != "ALA_CARTE") {
                append(" · $dietVariant")
            }
            if (caloricVariantVisible && menuType != "ALA_CARTE") {
                append(" · $caloriesDisplayName")
            }
        }
    }

    override fun getSpannyDietInfoTitle(
        context: Context,
        dietName: String,
        dietVariantName: String,
        dietVariantMeals: List<UiDietVariantMeal>,
        caloriesDisplayName: String,
        mealsSelectionEnabled: Boolean
    ): Spanny {
        return Spanny(dietName)
            .append(" ")
            .append(context.getString(R.string.globalseparator))
            .append(" ")
            .append(dietVariantName)
            .append(" ")
            .apply {
                // With meals Breakfast (1 dish) and Lunch (2 dishes) and selection enabled, the
                // result reads "<diet> <sep> <variant> (Breakfast, 2x Lunch), <calories>"; an
                // empty list or disabled selection puts a second separator there instead.
                if (dietVariantMeals.isNotEmpty() && mealsSelectionEnabled) {
                    val dietVariantMealsList = dietVariantMeals.map { mealVariant ->
                        if (mealVariant.numberOfDishes > 1) "${mealVariant.numberOfDishes}x ${mealVariant.name}"
                        else mealVariant.name
                    }
                    append("(${dietVariantMealsList.joinToString(", ")}),")
                } else {
                    append(context.getString(R.string.globalseparator))
                }
            }
            .append(" ")
            .append(caloriesDisplayName)
    }
    override fun setRepeatLastOrderText(context: Context, textView: TextView) {
        textView.text = context.getString(R.string.orderrenewLastOrder)
    }

}
