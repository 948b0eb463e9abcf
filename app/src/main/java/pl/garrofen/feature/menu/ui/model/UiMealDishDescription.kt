/*
 * Holds one dish's display data, lets Android pass it between components as a Parcelable, and
 * renders its nutrition, ingredients and allergens as styled text. toSpanny builds the nutrition
 * block through createNutrition, which joins the lines that createPropertySpanny makes for nonzero
 * values. Unless the policy is NONE, it then adds ingredient and allergen lines through
 * appendIfNotEmpty. The Parcel constructor and writeToParcel must handle the fields in the same
 * order, with each boolean stored as an int.
 */
package pl.garrofen.feature.menu.ui.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.feature.common.IngredientsAllergensShowPolicy
import pl.garrofen.utils.CustomTypefaceSpan
import java.text.DecimalFormat

data class UiMealDishDescription(
    val dishName: String,
    val ingredientsName: String,
    val allergens: String,
    val caloriesKcal: Float,
    val carbohydrates: Float,
    val fat: Float,
    val protein: Float,
    val fiber: Float,
    val photo: String?,
    val glutenFree: Boolean,
    val dairyFree: Boolean,
    val vegetarian: Boolean,
    val vegan: Boolean,
    val fish: Boolean,
    val meat: Boolean,
    val sweet: Boolean,
    val spicy: Boolean,
    val eatHot: Boolean,
    val eatCold: Boolean,
    val chefsSpecial: Boolean,
    val description: String,
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering either side
     * silently shifts every later value. The strings are non-null by contract, so only photo
     * may be absent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
    )

    fun toSpanny(
        context: Context,
        policy: IngredientsAllergensShowPolicy,
    ): CharSequence {
        // Built before the policy check so NONE still shows nutrition; null means all four
        // nutrition values were zero.
        val nutritionSpanny = createNutrition(context)

        // Special handling for NONE policy: only return nutrition values
        if (policy == IngredientsAllergensShowPolicy.NONE) {
            return nutritionSpanny ?: Spanny()
        }

        // Each nutrition line already ends in "\n", so this extra newline leaves a blank line
        // before the ingredients. With only 250 kcal set, the text starts with the calories line
        // and then an empty line.
        return Spanny(nutritionSpanny ?: Spanny())
            .apply {
                if (nutritionSpanny != null) {
                    append("\n")
                }
            }
            .let {
                // appendIfNotEmpty always returns the Spanny it was given, appended to or not, so
                // the two lets chain. The last one's result is what toSpanny returns.
                appendIfNotEmpty(
                    context = context,
                    spanny = it,
                    key = R.string.menuingredients,
                    value = ingredientsName,
                    shouldShow = policy.shouldShowIngredients,
                )
            }
            .let {
                appendIfNotEmpty(
                    context = context,
                    spanny = it,
                    key = R.string.menuallergens,
                    value = allergens,
                    shouldShow = policy.shouldShowAllergens,
                )
            }
    }

    /**
     * Writes one "label: value" line. The label is in the bold font and the value in the regular
     * font, the reverse of the nutrition lines. The value is parsed as HTML in compact mode, so
     * markup in ingredient or allergen text shows as formatting, not as raw tags. An empty value
     * or a false shouldShow adds nothing, not even the label.
     */
    private fun appendIfNotEmpty(context: Context, spanny: Spanny, key: Int, value: String, shouldShow: Boolean): Spanny =
        if (value.isNotEmpty() && shouldShow) {
            val boldFont = ResourcesCompat.getFont(context, R.font.lato_bold)!!
            val regularFont = ResourcesCompat.getFont(context, R.font.lato_regular)!!
            spanny
                .append(context.getString(key), CustomTypefaceSpan(boldFont))
                .append(": ")
                .append(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT), CustomTypefaceSpan(regularFont))
                .append("\n")
        } else {
            spanny
        }

    /**
     * Public and nullable. It returns null only when calories, protein, fat and carbohydrates are
     * all exactly zero. Fiber is never shown. The lines always come in this order, and reduce
     * appends each later line to the first one.
     */
    fun createNutrition(context: Context) =
        listOfNotNull(
            createPropertySpanny(context, caloriesKcal, R.string.menucalorificValue, R.string.globalmyDietKcal),
            createPropertySpanny(context, protein, R.string.menuprotein, R.string.globalmyDietGram),
            createPropertySpanny(context, fat, R.string.menufat, R.string.globalmyDietGram),
            createPropertySpanny(context, carbohydrates, R.string.menucarbohydrates, R.string.globalmyDietGram),
        ).takeIf { it.isNotEmpty() }?.reduce { acc, spanny -> acc.append(spanny) }

    private fun createPropertySpanny(
        context: Context,
        property: Float,
        keyTextId: Int,
        valueTextId: Int,
    ): Spanny? {
        // The !! means a missing font resource throws here, even when property is zero and
        // nothing is drawn.
        val boldFont = ResourcesCompat.getFont(context, R.font.lato_bold)!!
        val regularFont = ResourcesCompat.getFont(context, R.font.lato_regular)!!
        // Only an exact 0f is skipped, so a small value such as 0.001f still gets a line. That
        // line shows "0" after the "0.##" rounding.
        return property
            .takeIf { it != 0f }
            ?.let {
                val key: String = context.getString(keyTextId)
                val value: String = context.getString(valueTextId)
                Spanny(key, CustomTypefaceSpan(regularFont))
                    .append(": ")
                    .append(DecimalFormat("0.##").format(property).plus(" ").plus(value).plus("\n"), CustomTypefaceSpan(boldFont))
            }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            parcel.writeString(dishName)
            parcel.writeString(ingredientsName)
            parcel.writeString(allergens)
            parcel.writeFloat(caloriesKcal)
            parcel.writeFloat(carbohydrates)
            parcel.writeFloat(fat)
            parcel.writeFloat(protein)
            parcel.writeFloat(fiber)
            // photo is the only field written as a possibly null string. The matching read in the
            // constructor is the only one without !!.
            parcel.writeString(photo)
            // Every boolean is written as 1 or 0. The constructor reads back any nonzero int as
            // true.
            parcel.writeInt(if (glutenFree) 1 else 0)
            parcel.writeInt(if (dairyFree) 1 else 0)
            parcel.writeInt(if (vegetarian) 1 else 0)
            parcel.writeInt(if (vegan) 1 else 0)
            parcel.writeInt(if (fish) 1 else 0)
            parcel.writeInt(if (meat) 1 else 0)
            parcel.writeInt(if (sweet) 1 else 0)
            parcel.writeInt(if (spicy) 1 else 0)
            parcel.writeInt(if (eatHot) 1 else 0)
            parcel.writeInt(if (eatCold) 1 else 0)
            parcel.writeInt(if (chefsSpecial) 1 else 0)
            parcel.writeString(description)
        }
    }

    /**
     * Android finds the creator through a static field named CREATOR. A companion object with this
     * name provides that field.
     */
    companion object CREATOR : Parcelable.Creator<UiMealDishDescription> {

        override fun createFromParcel(parcel: Parcel): UiMealDishDescription = UiMealDishDescription(parcel)

        /**
         * The array starts all null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<UiMealDishDescription?> = arrayOfNulls(size)
    }
}
