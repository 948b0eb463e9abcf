/*
 * Shows the thank-you screen after an order. The toolbar and button take the catering's style, and
 * the screen shows its logo, the order number, and, for a wire payment, the amount and order
 * number to transfer with. All values come from ConfirmationViewModel, which reads them from the
 * screen's arguments.
 */
package pl.garrofen.feature.confirmation.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentConfirmationBinding
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/** Thanks the user for the placed order; a transfer payment shows the amount to transfer. "End" closes the order flow. */
@AndroidEntryPoint(Fragment::class)
class ConfirmationFragment : Hilt_ConfirmationFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel by viewModels<ConfirmationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentConfirmationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentConfirmationBinding.bind(view)
        styleProvider.styleToolbar(binding.toolbar)
        styleProvider.styleButtonColorState(binding.buttonEnd)
        // Loads the stored logo only when it is not blank, so an empty value leaves the image view
        // as laid out.
        appPreferences.userPanelStorage.logo.takeIf { it.isNotBlank() }?.let { Glide.with(this).load(it).into(binding.logoImage) }
        binding.orderNumberText.text = getString(R.string.orderorderNumber, viewModel.orderId)
        // The transfer text is always built, but it is shown only when wirePayment is true.
        binding.onlinePaymentInfoText.isVisible = viewModel.wirePayment
        binding.onlinePaymentInfoText.text = getString(
            R.string.orderwirePaymentInfo, viewModel.priceToPay.formatCurrency(appPreferences), viewModel.orderId
        )
        // Sets RESULT_OK and finishes the hosting activity, so the activity that started the order
        // flow gets an OK result.
        binding.buttonEnd.setOnClickListener {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
