/*
 * Declares the hooks the order summary screen calls for behaviour that differs by variant. They
 * cover string resource ids for labels, visibility flags, the event fired by the edit button, and
 * two methods that set up views handed in by the caller. OrderSummaryFeatureMain is one
 * implementation of these hooks.
 */
package pl.garrofen.feature.ordersummary

import android.content.Context
import android.widget.ImageView
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import pl.garrofen.feature.ordersummary.ui.OrderSummaryViewModel

interface OrderSummaryFeature {
    @StringRes
    fun getEditButtonText(): Int

    fun addAnotherDietFMButtonVisible(): Boolean

    fun getOnEditButtonClickedDestination(): OrderSummaryViewModel.OrderSummaryEvent

    @StringRes
    fun getOrderPeriodFlavorText(): Int

    @StringRes
    fun getDeleteOrderMessage(): Int

    fun isOptionalDepositVisible(): Boolean

    fun setupAdditionImage(
        imageContainer: MaterialCardView,
        additionImage: ImageView,
        smallImage: String?
    )

    /**
     * Both arguments are nullable, so every implementation has to cope with a missing button or
     * context.
     */
    fun handleButtonNextInfo(button: MaterialButton?, context: Context?)
}
