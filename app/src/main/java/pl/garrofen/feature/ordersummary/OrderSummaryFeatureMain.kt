/*
 * Supplies the main variant's order summary behaviour. It returns fixed string resources and sends
 * edit back to diet configuration. It hides the extra diet button, shows the optional deposit,
 * hides the addition image and puts the obligation-to-pay label on the next button.
 */
package pl.garrofen.feature.ordersummary

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.binaryfork.spanny.Spanny
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import pl.garrofen.R
import pl.garrofen.feature.ordersummary.ui.OrderSummaryViewModel

internal class OrderSummaryFeatureMain : OrderSummaryFeature {
    override fun getEditButtonText() = R.string.globaledit

    override fun getOnEditButtonClickedDestination(): OrderSummaryViewModel.OrderSummaryEvent =
        OrderSummaryViewModel.OrderSummaryEvent.NavigateToDietConfigurationFragment

    override fun addAnotherDietFMButtonVisible() = false

    override fun getOrderPeriodFlavorText() = R.string.orderorderPeriod

    override fun getDeleteOrderMessage() = R.string.dietdeleteDietConfirmation

    override fun isOptionalDepositVisible() = true

    override fun setupAdditionImage(
        imageContainer: MaterialCardView,
        additionImage: ImageView,
        smallImage: String?,
    ) {
        // Only hides the card; smallImage and additionImage are not touched, so no image is
        // loaded.
        imageContainer.visibility = View.GONE
    }

    override fun handleButtonNextInfo(button: MaterialButton?, context: Context?) {
        // A null button turns this into a no-op, and a null context hands Spanny a null string.
        button?.setText(Spanny(context?.getString(R.string.orderorderObligationToPay)))
    }
}
