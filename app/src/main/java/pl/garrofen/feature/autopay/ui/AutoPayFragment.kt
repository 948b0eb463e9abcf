/*
 * Hosts the online payment screen for one order. It reads AutoPayData from the navigation
 * arguments, builds an APConfig from it, asks the Autopay SDK for the gateway list, and hands
 * every gateway except the Google Pay one to the SDK's categories view. When the user pays by
 * BLIK, bank transfer, card or Google Pay, the method and its params go to
 * AutoPayViewModel.setPaymentData, and the fragment then follows paymentDataFetchState: a result
 * with a URL navigates to the transaction screen, one without a URL asks the SDK for the
 * transaction status, and an error shows the failure dialog. config is shared by every SDK call
 * and is set in setCallback, so setCallback must run before any other path reads it, which
 * onViewCreated's call order ensures.
 */
package pl.garrofen.feature.autopay.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.binaryfork.spanny.Spanny
import com.bugfender.sdk.Bugfender
import com.bumptech.glide.Glide
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_auto_pay.*

import pl.teldator.autopay.sdk.Autopay
import pl.teldator.autopay.sdk.callbacks.APGatewayListCallback
import pl.teldator.autopay.sdk.callbacks.APTransactionCallback
import pl.teldator.autopay.sdk.model.APConfig
import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APEvent
import pl.teldator.autopay.sdk.model.APResult
import pl.teldator.autopay.sdk.model.APTransactionData
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException
import pl.teldator.autopay.sdk.model.gateway.items.APGateway
import pl.teldator.autopay.sdk.views.base.APOperatorsAndCertsView
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesViewCallback
import pl.garrofen.R
import pl.garrofen.base.ui.data.UserPanelStorage
import pl.garrofen.base.ui.dialog.AppDialog
import pl.garrofen.base.ui.safeNavigate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.base.ui.viewmodel.ViewLifecycleOwner
import pl.garrofen.feature.autopay.ui.model.AutoPayData
import pl.garrofen.feature.autopay.ui.model.UiPaymentResult
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.order.OrderActivity
import pl.garrofen.feature.ordersummary.OnlinePaymentOperator
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.FirebaseEvents
import pl.garrofen.utils.FirebaseEventsResult
import pl.garrofen.utils.OnFragmentInteractionListener
import pl.garrofen.utils.formatCurrency

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class AutoPayFragment: Hilt_AutoPayFragment(), ViewLifecycleOwner, OnFragmentInteractionListener {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var userPanelStorage: UserPanelStorage

    @Inject
    lateinit var styleProvider: StyleProvider

    /**
     * GOOGLE_PAY_GATEWAY_ID is compared with gatewayId both to pick out the wallet gateway and to
     * drop it from the list given to the categories view. The two transaction codes are read only
     * in onActivityResult.
     */
    companion object {
        private const val GOOGLE_PAY_GATEWAY_ID = 1512L
        private const val TRANSACTION_ACTIVITY_REQUEST = 9001
        private const val TRANSACTION_RESULT_CANCELED = 9011
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it outlives configuration
     * changes and its fetch state is observed again when the view is recreated.
     */
    private lateinit var viewModel: AutoPayViewModel

    /**
     * Lazy because arguments are only readable once the fragment has them. requireArguments throws
     * if the fragment was created without a bundle.
     */
    private val autoPayFragmentArgs: AutoPayFragmentArgs by lazy { AutoPayFragmentArgs.fromBundle(requireArguments()) }

    private val autoPayData: AutoPayData by lazy { autoPayFragmentArgs.autoPayData }

    /**
     * Set when the gateway list request starts and read only through a safe call, so a permission
     * result that arrives earlier does nothing.
     */
    private var gatewayCategoriesView: APGatewayCategoriesView? = null

    /** The wallet's gateway as the gateway list gave it (the categories view never gets it). */
    private var googlePayGateway: APGateway? = null

    /**
     * lateinit: it is assigned in setCallback, and any read before that throws.
     */
    private lateinit var config: APConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this)
            .get(AutoPayViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auto_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        styleViews()
        setupListeners()
        setCallback()
        observePaymentDataFetchState()
    }

    private fun observePaymentDataFetchState() {
        // Every state the view model emits is passed to renderPaymentDataFetchState.
        observeBy(viewModel.paymentDataFetchState) { renderPaymentDataFetchState(it) }
    }

    private fun renderPaymentDataFetchState(status: FetchState<UiPaymentResult>) {

        // Progress needs no work here, because the bank, card and Google Pay handlers already swap
        // the form for the progress bar before the fetch starts.
        when (status) {
            is FetchState.Progress -> {

            }
            is FetchState.Success -> {
                // A URL means the payment needs a redirect, so the fragment hands over to the
                // transaction fragment.
                if (status.result.url != null) {
                    progressBar.visibility = View.GONE
                    startTransactionActivity(status.result)
                } else {
                    // Without a URL there is nothing to open, so the status is fetched from the
                    // SDK by order id and transactionStatus shows the final dialog.
                    Autopay(config).getTransactionStatus(transactionStatus, autoPayData.orderId.toString())
                }
            }
            is FetchState.Error -> {
                // Hides both the spinner and the form so that only the error dialog remains.
                progressBar.visibility = View.GONE
                scrollView.visibility = View.GONE
                showErrorDialog()
            }
        }

    }

    private fun setCallback() {
        // Built from the navigation data, and every Autopay instance in this class is created with
        // this same config.
        config = APConfig(autoPayData.token, autoPayData.serviceId, autoPayData.acceptorId, autoPayData.environmentEnum)
        config.googlePayMerchantId = "YOUR_GOOGLE_PAY_MERCHANT_ID"
        gatewayCategories.setCallback(object : APGatewayCategoriesViewCallback {
            // The Google Pay button is hidden while an SDK category is open and shown again on
            // deselect, so it only appears next to the category list.
            override fun onCategorySelected(gatewayTypeEnum: APGateway.APGatewayTypeEnum) {
                googlePay.visibility = View.GONE
            }

            override fun onCategoryDeselected() {
                googlePay.visibility = View.VISIBLE
            }

            override fun onBlikPayClick(gateway: APGateway, params: MutableMap<String, String>) {
                // Unlike bank and card, BLIK leaves the form and progress bar as they are, so the
                // SDK's BLIK view stays on screen while the fetch runs.
                viewModel.setPaymentData(autoPayData.orderId, AutoPayPaymentMethod.BLIK, params)
            }

            override fun onBankTransferPayClick(gateway: APGateway, params: Map<String, String>) {
                viewModel.setPaymentData(autoPayData.orderId, AutoPayPaymentMethod.BANK, params)
                scrollView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }

            override fun onPaymentCardPayClick(gateway: APGateway, params: Map<String, String>) {
                viewModel.setPaymentData(autoPayData.orderId, AutoPayPaymentMethod.CARD, params)
                scrollView.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }

        })

        // The list is requested only after the callback is registered, so the view already has its
        // callback when setData fills it.
        getGatewayList(gatewayCategories)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Coming back from the transaction flow with any code but the canceled one resets the SDK
        // views for a new attempt. A canceled result matches no branch and changes nothing.
        if (requestCode == TRANSACTION_ACTIVITY_REQUEST && resultCode != TRANSACTION_RESULT_CANCELED) {
            gatewayCategories.resetAllViewsState()
        } else if (requestCode == 9101 && resultCode == Activity.RESULT_OK && data != null) {

            // Returns null when the intent carries no Google Pay payment data.
            val paymentData = PaymentData.getFromIntent(data)

            if (paymentData == null) {
                Toast.makeText(requireActivity(), R.string.globalerrorsunexpected, Toast.LENGTH_LONG).show()
                return
            }

            // If the gateway list never arrived or had no wallet gateway, the result is dropped
            // silently.
            startTransactionActivityFromGooglePay(googlePayGateway ?: return, paymentData.toJson())
        } else if (requestCode == 9102 && data != null) {
            // Hands the returned card data to the SDK card view so that it fills its fields.
            gatewayCategories.getPaymentCardView().setCardData(data)
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults can be empty when the request is interrupted, so it is checked before index
        // 0 is read.
        if (requestCode == 9200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            gatewayCategoriesView?.getPaymentCardView()?.showCardOcrReader()
        }

    }

    private fun getGatewayList(gatewayCategoriesView: APGatewayCategoriesView) {
        // Stored for onRequestPermissionsResult, which has no other reference to the view.
        this.gatewayCategoriesView = gatewayCategoriesView
        try {
            Autopay(config).getGatewayList(object : APGatewayListCallback {
                override fun onDataReceived(gatewayList: List<APGateway>) {

                    // A null context means the fragment was detached before this async callback
                    // arrived. Returning here keeps requireContext and the view calls below from
                    // throwing.
                    if (context == null) return

                    // Stored for the Google Pay result in onActivityResult. It stays null when the
                    // list lacks the gateway.
                    googlePayGateway = gatewayList.firstOrNull { it.gatewayId == GOOGLE_PAY_GATEWAY_ID }
                    if (gatewayList.map { it.gatewayId }.contains(GOOGLE_PAY_GATEWAY_ID)) {
                        // When the wallet gateway is offered, revealing the form waits for the
                        // readiness check so that the Google Pay button's visibility is settled
                        // first. Otherwise the form is shown at once.
                        verifyGooglePayIsReady()
                    } else {
                        // Safe calls, because the synthetic views are null once the fragment's
                        // view is gone.
                        progressBar?.visibility = View.GONE
                        choosePaymentForm?.visibility = View.VISIBLE
                        gatewayCategories?.visibility = View.VISIBLE
                    }

                    // The wallet gateway is filtered out, so the SDK never lists it among its own
                    // categories. It is reached only through the separate googlePay button.
                    gatewayCategoriesView.setData(
                        gatewayList.filter { it.gatewayId != GOOGLE_PAY_GATEWAY_ID },
                        config
                    )
                }

                override fun onError(error: APError) {

                    if (context == null) return

                    progressBar?.visibility = View.GONE
                    Timber.d("${requireContext().getString(R.string.globalblumediaBugfenderTag)} ${error.error} + ${error.message}")
                    // The custom key is the SDK error code and the value is its message, which
                    // attaches the cause to the recorded exception.
                    firebaseCrashlytics.recordException(GetGatewayListError())
                    firebaseCrashlytics.setCustomKey(error.error.toString(), error.message)
                    Bugfender.d(requireContext().getString(R.string.globalblumediaBugfenderTag), "${error.error} -> ${error.message}")
                    Toast.makeText(requireActivity(), R.string.globalerrorsunexpected, Toast.LENGTH_LONG).show()
                    // Leaves the screen, since no payment can start without a gateway list.
                    findNavController().popBackStack()
                }
            }, gatewayCategoriesView)
        } catch (e: APConfigurationException) {
            // Thrown synchronously by getGatewayList when the config is rejected, and handled the
            // same way as onError: log, toast, then leave the screen.
            Timber.d(e, requireContext().getString(R.string.ordererrorsgetGatewayListProblem))
            firebaseCrashlytics.recordException(GetGatewayListError())
            // Falls back to the generic problem text because the exception message may be null.
            firebaseCrashlytics.setCustomKey(e.cause.toString(), e.message ?: requireContext().getString(R.string.ordererrorsgetGatewayListProblem))
            Bugfender.d(requireContext().getString(R.string.globalblumediaBugfenderTag), "${e.cause} -> ${e.message}")
            Toast.makeText(requireActivity(), R.string.globalerrorsunexpected, Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        }

    }

    private fun verifyGooglePayIsReady() {
        Autopay(config).verifyGooglePayIsReady(requireActivity()) { task ->
            googlePay?.visibility = if (task.isSuccessful && task.result == true) View.VISIBLE else View.GONE

            // The form is revealed whether or not the check succeeded. A failed or false task only
            // hides the Google Pay button.
            progressBar?.visibility = View.GONE
            choosePaymentForm?.visibility = View.VISIBLE
            gatewayCategories?.visibility = View.VISIBLE
            // Swap the operators logo for the Google Pay mark
            val certsView = (gatewayCategories?.getChildAt(0) as? ViewGroup)?.getChildAt(5) as? APOperatorsAndCertsView
            // Every step of the lookup uses a safe cast and getChildAt returns null when out of
            // range, so a different SDK layout just skips the swap instead of crashing.
            certsView?.a?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bm_google_pay_mark))
        }
    }


    private fun startTransactionActivity(uiPaymentResult: UiPaymentResult) {
        // Passes the fetch result, the order data and the view model's current paymentMethod to
        // the transaction fragment.
        val action = AutoPayFragmentDirections.actionAutoPayFragmentToAutoPayTransactionFragment(uiPaymentResult, autoPayData, viewModel.paymentMethod)
        findNavController().safeNavigate(action)
    }

    private fun startTransactionActivityFromGooglePay(gateway: APGateway, googlePayPaymentToken: String) {
        val googlePayData = mutableMapOf<String, String>()
        googlePayData["GatewayID"] = gateway.gatewayId.toString()
        // The SDK pulls the token it needs out of the full Google Pay JSON. The map then carries
        // the gateway id and that token under the keys the SDK expects.
        val paymentToken = APTransactionData.extractPaymentTokenFromGooglePayPaymentToken(googlePayPaymentToken)
        googlePayData["PaymentToken"] = paymentToken

        // Goes down the same view model path as the other methods, so the result comes back
        // through renderPaymentDataFetchState.
        viewModel.setPaymentData(autoPayData.orderId, AutoPayPaymentMethod.GOOGLE_PAY, googlePayData)
        scrollView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Used only when a successful fetch has no URL, to turn the SDK status into the final dialog.
     */
    private val transactionStatus = object : APTransactionCallback {
        override fun onTransactionResult(result: APResult) {
            showTransactionResult(result.result)
        }

        override fun onError(error: APError) {
            Timber.d("${requireContext().getString(R.string.globalblumediaBugfenderTag)} ${error.error} + ${error.message}")
            firebaseCrashlytics.recordException(GetGatewayListError())
            firebaseCrashlytics.setCustomKey(error.error.toString(), error.message)
            Bugfender.d(requireContext().getString(R.string.globalblumediaBugfenderTag), "${error.error} -> ${error.message}")
            Toast.makeText(requireActivity(), requireContext().getString(R.string.globalerrorsunexpected), Toast.LENGTH_LONG).show()
            progressBar?.visibility = View.GONE
            scrollView?.visibility = View.VISIBLE
            // Clicks the SDK back button, which returns the user from the open category to the
            // list so they can try again.
            backPressed()
        }

        // Intermediate SDK events are ignored, and only the final result or an error changes the
        // screen.
        override fun onEvent(event: APEvent) {

        }
    }

    private fun showTransactionResult(result: APResultEnum?) {

        // Without this check, the dialog code below would throw on requireContext once the
        // fragment is detached.
        if (!isAdded) {
            // The fragment may have no activity here, so the host is read without requiring it.
            val host = activity
            if (host is OrderActivity) {
                host.finish()
            }
            return
        }

        scrollView.visibility = View.GONE

        when (result) {
            // PENDING counts as success, so a payment still being processed gets the confirmation
            // dialog. Null and every other value fall to the error dialog.
            APResultEnum.SUCCESS, APResultEnum.SUCCESS_MANY, APResultEnum.PENDING -> showSuccessDialog()
            else -> showErrorDialog()
        }
    }

    private fun showSuccessDialog() {

        // Logged before the dialog shows, so the event is recorded even if the user never
        // dismisses it.
        logOrderPaymentEvent(FirebaseEventsResult.OK, OnlinePaymentOperator.BLUE_MEDIA, viewModel.paymentMethod)

        AppDialog.makeConfirmationDialog(requireContext(),
                                         requireContext().getString(R.string.orderpaymentConfirm),
                                         requireContext().getString(R.string.orderpaymentConfirmMessage),
                                         styleProvider.mainColor
        ) {
            // Both dialogs finish with RESULT_OK, so the host activity closes the same way after
            // success or failure.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    private fun showErrorDialog() {

        logOrderPaymentEvent(FirebaseEventsResult.ERROR, OnlinePaymentOperator.BLUE_MEDIA, viewModel.paymentMethod)

        AppDialog.makeConfirmationDialog(requireContext(),
                                         requireContext().getString(R.string.globalattention),
                                         requireContext().getString(R.string.ordererrorspaymentFailed),
                                         styleProvider.mainColor
        ) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    private fun logOrderPaymentEvent(
        result: FirebaseEventsResult,
        provider: OnlinePaymentOperator?,
        paymentForm: AutoPayPaymentMethod?
    ) {
        // bundleOf accepts null values, so a missing provider or payment method is stored as null
        // instead of being left out.
        val params = bundleOf(
            "result" to result.name,
            "provider" to provider?.name,
            "payment_form" to paymentForm?.name
        )

        firebaseAnalytics.logEvent(FirebaseEvents.ORDER_PAYMENT.value, params)
    }

    override fun backPressed(): Boolean {
        // Routes back presses into the SDK's own back handling.
        gatewayCategories.backButton.callOnClick()
        return false
    }

    private fun styleAutoPayViews() {

        gatewayCategories.blikView.setLoaderColor(styleProvider.mainColor)
        gatewayCategories.blikView.setCodeTextColor(styleProvider.mainColor)
        gatewayCategories.blikView.setCodeBackgroundColor(styleProvider.mainColor)
        // Each button and input below is found by fixed child indexes inside the SDK views with
        // unchecked casts. These lookups expect the SDK layout to have exactly this nesting, and a
        // different view type at any step throws ClassCastException while the view is being
        // created.
        val blikNormalButton = gatewayCategories.blikView.getChildAt(0).let { it as ViewGroup }.getChildAt(1).let { it as ViewGroup }.getChildAt(2).let { it as ViewGroup }.getChildAt(0).let { it as ViewGroup }.getChildAt(0).let { it as Button }
        styleProvider.styleButtonColorState(blikNormalButton)
        val bankNormalButton = gatewayCategories.bankTransferGridView.contentLayout.getChildAt(2).let { it as ViewGroup }.getChildAt(0).let { it as Button }
        styleProvider.styleButtonColorState(bankNormalButton)
        val cardNormalButton = gatewayCategories.getPaymentCardView().getChildAt(0).let { it as ViewGroup }.getChildAt(1).let { it as ViewGroup }.getChildAt(8).let { it as ViewGroup }.getChildAt(0).let { it as ViewGroup }.getChildAt(0).let { it as Button }
        styleProvider.styleButtonColorState(cardNormalButton)

        val cardAutoCompleteTextView = gatewayCategories.getPaymentCardView().getChildAt(0).let { it as ViewGroup }.getChildAt(1).let { it as ViewGroup }.getChildAt(2).let { it as TextInputLayout }
        styleProvider.styleTextInputLayout(cardAutoCompleteTextView)
        val cardEndDateEditCard = gatewayCategories.getPaymentCardView().getChildAt(0).let { it as ViewGroup }.getChildAt(1).let { it as ViewGroup }.getChildAt(3).let { it as TextInputLayout }
        styleProvider.styleTextInputLayout(cardEndDateEditCard)
        val cardVerificationCodeCvv2 = gatewayCategories.getPaymentCardView().getChildAt(0).let { it as ViewGroup }.getChildAt(1).let { it as ViewGroup }.getChildAt(4).let { it as ViewGroup }.getChildAt(0).let { it as TextInputLayout }
        styleProvider.styleTextInputLayout(cardVerificationCodeCvv2)
        val cardDrawableLink = gatewayCategories.getPaymentCardView().getChildAt(0).let { it as ViewGroup }.getChildAt(1).let { it as ViewGroup }.getChildAt(4).let { it as ViewGroup }.getChildAt(2).let { it as TextInputLayout }
        styleProvider.styleTextInputLayout(cardDrawableLink)

        // Relabels the SDK back button with the app's change-payment-form text.
        gatewayCategories.backButton.text = requireContext().getString(R.string.orderchangePaymentForm)
    }

    private fun setupListeners() {

        // config is read when the button is clicked, by which time onViewCreated has already run
        // setCallback.
        googlePay.setOnClickListener {
            Autopay(config).showGooglePayLayout(requireActivity())
        }

    }

    private fun styleViews() {
        // Starting state: spinner on, form hidden. It stays that way until the gateway list
        // callback or the Google Pay check reveals the form, or an error leaves the screen.
        progressBar.visibility = View.VISIBLE
        choosePaymentForm.visibility = View.GONE
        gatewayCategories.visibility = View.GONE
        // The toolbar's right action closes the whole host activity with RESULT_OK instead of
        // popping back.
        toolbar.setOnRightActionClick {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        styleProvider.styleProgressBar(progressBar)
        setLogoImage()
        setOrderNumberText()
        setExpense()
        styleToolbar()
        styleAutoPayViews()
    }

    private fun setLogoImage() {
        // The same placeholder is used while loading and on failure, so a missing logo never
        // leaves the view empty.
        Glide.with(logo)
            .load(userPanelStorage.getLogo())
            .centerInside()
            .placeholder(R.drawable.placeholder_news_list)
            .error(R.drawable.placeholder_news_list)
            .into(logo)
    }

    private fun setOrderNumberText() {
        // start is the label length plus ": ", so only the order id is bolded. For example, a
        // 5-character label gives start 7; order id 1234 makes the length 11, and the span covers
        // 7 to 11.
        orderNumberText.text = Spanny(requireContext().getText(R.string.orderorderId)).append(": ").apply {
            val start = this.length
            append(autoPayData.orderId.toString())
            setSpan(
                StyleSpan(Typeface.BOLD),
                start, this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setExpense() {
        styleProvider.styleTextViewWithMainColor(price)
        // The amount is kept in its own price view so that only it takes the main colour.
        descriptionText.text = Spanny(requireContext().getString(R.string.ordertoPay)).append(":")
        price.text = autoPayData.amount.formatCurrency(appPreferences)
    }

    private fun styleToolbar() {
        styleProvider.styleToolbar(toolbar)
    }

}
