/*
 * Declares the contract for filling order price labels and building diet name and title texts,
 * plus the string resource ids used for order-period wording. Implementations write their results
 * straight into the TextViews they are given, so callers pass in live views and a Context rather
 * than reading values back.
 */
package pl.garrofen.utils

import android.content.Context
import android.widget.TextView
import com.binaryfork.spanny.Spanny
import java.math.BigDecimal
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.choosecaloric.network.model.PricingModel
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantMeal

interface DietInfoHelperFeature {

    /**
     * The last two TextViews are nullable so layouts without old-price views can still call this;
     * menuType is passed as a raw string.
     */
    fun setPriceLabels(context: Context, pricingModel: PricingModel, totalPrice: BigDecimal, pricePerDay: BigDecimal, numberOfDays: Long,
                       textDaysAndPrice: TextView, price: TextView, styleProvider: StyleProvider, menuType: String?,
                       totalPriceWithoutDiscounts: BigDecimal, dietPrice: BigDecimal,
                       totalPriceWithoutDiscountsTV: TextView?, dietPriceTV: TextView?)

    fun getOrderInfoPeriodText() : Int
    fun getFlavorOrderPeriodText() : Int

    /**
     * Returns a Spanny rather than a String so the title can carry spans when shown.
     */
    fun getSpannyDietInfoTitle(
        context: Context,
        dietName: String,
        dietVariantName: String,
        dietVariantMeals: List<UiDietVariantMeal>,
        caloriesDisplayName: String,
        mealsSelectionEnabled: Boolean
    ): Spanny
    fun getDietName(context: Context, name: String, variantVisible: Boolean, dietVariant: String, caloricVariantVisible: Boolean, caloriesDisplayName: String, menuType: String?): String
    fun getDietNameWithMeals(context: Context, name: String, dietVariantName: String, meals: String, caloriesDisplayName: String, menuType: String?): String
    fun setRepeatLastOrderText(context: Context, textView: TextView)
}
