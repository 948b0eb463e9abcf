/*
 * Provides an Android card-payment form that collects the card number, holder name, expiry date
 * and CVV. It can prefill these from a camera scanner or an NFC card read, and it turns a valid
 * form into an encrypted payment token. setUpViews binds every child view and must run before
 * setData, which picks a recurring-payment regulation from the shared regulation list and decides
 * whether the auto-payment switch or regulation section is shown. The pay button is wired only
 * once setCallback and setData have supplied a callback and a non-empty gateway list. A pay click
 * validates the form, shows the loader and starts an EncryptionKeyTask; its callback builds the
 * token with buildPaymentToken and hands gateway parameters to the view callback, with the
 * gateways, the switch and the regulation deciding which gateway getGateway returns.
 */
package pl.teldator.autopay.sdk.views.paymentcard;

import app.http.conn.TlvUtils;
import internal.shared.core.lib.ui.card.CardInputWatcher;
import internal.shared.core.lib.ui.card.mock.CardMockPagerAdapter;
import internal.shared.core.lib.ui.card.reader.nfc.emv.model.NfcCardData;
import internal.shared.core.lib.ui.validation.CardNumberValidator;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cards.pay.paycardsrecognizer.sdk.Card;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APError;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.model.regulations.items.APRegulation;
import pl.teldator.autopay.sdk.model.transaction.EncryptedObject;
import pl.teldator.autopay.sdk.model.transaction.EncryptionKeyResponse;
import pl.teldator.autopay.sdk.model.transaction.enums.APRecurringAcceptanceStateEnum;
import pl.teldator.autopay.sdk.model.transaction.items.APCard;
import pl.teldator.autopay.sdk.task.EncryptionKeyTask;
import pl.teldator.autopay.sdk.utils.APLanguage;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.base.APBaseView;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;
import pl.teldator.autopay.sdk.views.paymentcard.cardmock.APCardMockViewPager;
import pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.APPaymentCardNfcReaderBottomSheetDialog;
import pl.teldator.autopay.sdk.views.paymentcard.reader.ocr.APPaymentCardOcrReaderActivity;

/**
 * Fields are public and are filled by setUpViews, setData and setCallback, so anything that reads
 * them before those calls sees null.
 */
public abstract class APBasePaymentCardView extends APPaymentMethodView {
    public APConfig config;
    public APPaymentCardViewCallback callback;
    public CardMockPagerAdapter pagerAdapter;
    public ProgressBar loader;
    /**
     * Gateways supplied by setData; while null, getGateway returns null and the pay button
     * listener stays unset.
     */
    public List<APGateway> gateways;
    public APCardMockViewPager cardPager;
    public AppCompatImageView ocrReaderButton;
    public AppCompatImageView nfcReaderButton;
    public TextInputLayout cardNumberLayout;
    public TextInputLayout cardOwnerLayout;
    public TextInputLayout expiryDateLayout;
    public TextInputLayout cvvLayout;
    public LinearLayout expiryDateAndCvvLayout;
    public TextInputEditText cardNumberInput;
    public TextInputEditText cardOwnerInput;
    public TextInputEditText expiryDateInput;
    public TextInputEditText cvvInput;
    public LinearLayout autoPaymentLayout;
    public SwitchCompat autoPaymentSwitch;
    public RelativeLayout regulationLayout;
    public AppCompatTextView regulationText;
    public AppCompatCheckBox regulationCheckbox;
    public AppCompatTextView regulationMoreLessButton;
    /**
     * Recurring-payment regulation chosen in setData; null means no regulation section is shown,
     * the checkbox is not required and no recurring acceptance fields are sent.
     */
    public APRegulation regulation = null;
    /**
     * When false, the holder name is not validated, not needed to enable the pay button and not
     * put into the token, and the OCR reader is told to hide it.
     */
    public boolean cardOwnerVisible = true;

    public APBasePaymentCardView(Context context) {
        super(context);
    }

    public APBasePaymentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APBasePaymentCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APBasePaymentCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Receives the encryption key and passes the payment token to the view callback.
     */
    public final EncryptionKeyTask.EncryptionKeyCallback encryptionKeyCallback = new EncryptionKeyTask.EncryptionKeyCallback() {
        @Override
        public void onEncryptionKey(EncryptionKeyResponse result) {
            // PaymentToken is whatever buildPaymentToken returns, which is null when the form
            // fields cannot be parsed or encryption fails; the callback is still called with that
            // map.
            HashMap<String, String> gatewayParams = new HashMap<String, String>() {
                {
                    put("PaymentToken", buildPaymentToken(APBasePaymentCardView.this, result));
                }
            };

            // getGateway is evaluated again here, so the switch state at the moment the key
            // arrives decides the gateway.
            if (getGateway() != null) {
                gatewayParams.put("GatewayID", Long.toString(getGateway().getGatewayId()));
            }
            // Recurring acceptance fields are added only for an AUTO_PAYMENT_CARD gateway with a
            // regulation; a plain CARD gateway gets only PaymentToken and GatewayID.
            boolean autoPayment = regulation != null && getGateway() != null && APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD == getGateway().getGatewayType();
            if (autoPayment) {
                gatewayParams.put("RecurringAcceptanceID", regulation.getRegulationId());
                // The acceptance time is the device's current local time in the default locale,
                // formatted as year-month-day hours:minutes:seconds.
                gatewayParams.put("RecurringAcceptanceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                APRecurringAcceptanceStateEnum acceptanceState = APRecurringAcceptanceStateEnum.ACCEPTED;
                gatewayParams.put("RecurringAcceptanceState", "ACCEPTED");
            }
            // Loading is cleared only after the callback returns, so inputs and the pay button
            // stay locked while it runs.
            callback.onPayClick(getGateway(), gatewayParams);

            setLoading(false);
        }

        @Override
        public void onError(APError error) {
            // A key failure is reported as null parameters, the same signal onPayClick uses when
            // starting the task throws.
            callback.onPayClick(getGateway(), null);
            setLoading(false);
        }
    };

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_payment_card, this);
    }

    @Override
    public void setUpViews() {
        initViews();

        // The card pager and its adapter are created only outside the layout editor, so
        // pagerAdapter and cardPager stay null in edit mode.
        if (!isInEditMode()) {
            pagerAdapter = new CardMockPagerAdapter(getActivity());
            cardPager = findViewById(R.id.ap_card_view_pager);
            cardPager.setAdapter(pagerAdapter);
            // Deferred with post so the pager is measured and shown after it has been attached to
            // the layout.
            cardPager.post(this::initCardPager);
        }

        ocrReaderButton = findViewById(R.id.card_ocr_reader);
        nfcReaderButton = findViewById(R.id.card_nfc_reader);
        cardNumberLayout = findViewById(R.id.ap_card_number_layout);
        cardOwnerLayout = findViewById(R.id.ap_card_owner_layout);
        expiryDateLayout = findViewById(R.id.ap_card_exp_date_layout);
        cvvLayout = findViewById(R.id.ap_card_cvv_layout);
        expiryDateAndCvvLayout = findViewById(R.id.ap_card_exp_date_and_cvv_layout);
        cardNumberInput = findViewById(R.id.ap_card_number);
        cardOwnerInput = findViewById(R.id.ap_card_owner);
        expiryDateInput = findViewById(R.id.ap_card_exp_date);
        cvvInput = findViewById(R.id.ap_card_cvv);
        autoPaymentLayout = findViewById(R.id.ap_auto_payment_layout);
        autoPaymentSwitch = findViewById(R.id.ap_auto_payment_switch);
        regulationLayout = findViewById(R.id.ap_regulation_layout);
        regulationText = findViewById(R.id.ap_regulation_text);
        regulationCheckbox = findViewById(R.id.ap_regulation_checkbox);
        regulationMoreLessButton = findViewById(R.id.ap_regulation_more_less_button);
        loader = findViewById(R.id.ap_loader);

        // Every field except the CVV moves the card pager to page 0 on focus; the CVV moves it to
        // page 1.
        cardNumberInput.setOnFocusChangeListener(createFocusListener(0));
        cardOwnerInput.setOnFocusChangeListener(createFocusListener(0));
        expiryDateInput.setOnFocusChangeListener(createFocusListener(0));
        cvvInput.setOnFocusChangeListener(createFocusListener(1));

        cardNumberInput.addTextChangedListener(new CardInputWatcher(this, cardNumberInput));
        cardOwnerInput.addTextChangedListener(new CardInputWatcher(this, cardOwnerInput));
        expiryDateInput.addTextChangedListener(new CardInputWatcher(this, expiryDateInput));
        cvvInput.addTextChangedListener(new CardInputWatcher(this, cvvInput));

        // setData may replace this listener with onAutoPaymentChecked; both lead to
        // setAutoPaymentEnabled.
        autoPaymentSwitch.setOnCheckedChangeListener(this::onAutoPaymentSwitchChanged);
        regulationCheckbox.setOnCheckedChangeListener(this::onRegulationChecked);
        regulationMoreLessButton.setOnClickListener(this::onRegulationMoreLessClick);

        setTextViewDarkModeIfEnable(findViewById(R.id.ap_header));
        setImageViewDarkModeIfEnable(ocrReaderButton);
        setImageViewDarkModeIfEnable(nfcReaderButton);

        // The scanner and NFC buttons are shown or hidden depending on what the device and
        // classpath offer.
        setupOcrButton();
        setupNfcButton();
    }

    /**
     * Touching the card pager takes focus away from the inputs and hides the keyboard. Returning
     * false leaves the touch unconsumed, so the pager still handles swipes.
     */
    private boolean onCardPagerTouch(View view, MotionEvent motionEvent) {
        cardPager.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        return false;
    }

    private void initCardPager() {
        cardPager.measure(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardPager.setVisibility(VISIBLE);
        // The touch listener is attached only here, once the pager is visible.
        cardPager.setOnTouchListener(this::onCardPagerTouch);
    }

    @Override
    public void setUpAttributes(Context context, AttributeSet attrs) {
        // Without XML attributes the view keeps its inflated defaults.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APBasePaymentCardView);
        try {
            // Each attribute group is read in its own try, so a bad button width does not stop the
            // loader color and margin from being applied.
            setButtonWidth(typedArray.getDimensionPixelSize(R.styleable.APBasePaymentCardView_buttonWidth, 0));
        } catch (Exception e) {
            APLog.e("APBasePaymentCardView", "Problem while analyzing buttonWidth attr: ", e);
        }
        try {
            // Zero is the fallback for both: setLoaderColor ignores 0 and setInputMarginSize
            // ignores values of 0 or less, so missing attributes change nothing.
            int loaderColor = typedArray.getColor(R.styleable.APBasePaymentCardView_loaderColor, 0);
            int marginSize = typedArray.getDimensionPixelSize(R.styleable.APBasePaymentCardView_inputMarginSize, 0);
            setLoaderColor(loaderColor);
            setInputMarginSize(marginSize);
        } catch (Exception e) {
            APLog.e("APBasePaymentCardView", "Problem while analyzing styles attrs: ", e);
        }
        // Reached after both blocks because every exception inside them is caught.
        typedArray.recycle();
    }

    @Override
    public void resetViewStateForCategories() {
        // Clears the form whenever the base view resets its category state.
        super.resetViewStateForCategories();
        resetView();
    }

    /**
     * Sets this view callback.
     *
     * @param callback The AutoPay SDK view callback object.
     */
    public void setCallback(APPaymentCardViewCallback callback) {
        TlvUtils.checkCallback(callback);
        this.callback = callback;

        // Wires the pay button if setData has already supplied gateways; otherwise setData wires
        // it later.
        setupPayButtonListener();
    }

    /**
     * Sets the available gateways and the config.
     *
     * @param gateways the gateways list.
     */
    public void setData(List<APGateway> gateways, APConfig config) {
        // Stored first so the regulation logic, getGateway and setupPayButtonListener below see
        // the new data.
        this.config = config;
        this.gateways = gateways;

        // set regulation: device language first, then the default regulation language, then Polish
        APRegulation.Type type = APRegulation.Type.RECURRING;
        // Only RECURRING regulations with a non-null language count, compared by upper-casing both
        // sides. Example: device language en with EN and PL regulations picks EN in the first
        // pass. With de and no DE entry, the default regulation language is tried next, then PL.
        String language = Locale.getDefault().getLanguage();
        // regulationList is static and shared across base views, so it must be filled before
        // setData for a regulation to be found; if it is null no regulation is chosen.
        List<APRegulation> regulations = APBaseView.regulationList;
        APRegulation found = null;
        if (regulations != null) {
            for (APRegulation item : regulations) {
                if (type == item.getType() && item.getLanguage() != null
                        && language.toUpperCase().equals(item.getLanguage().toUpperCase())) {
                    found = item;
                    break;
                }
            }
            if (found == null) {
                for (APRegulation item : regulations) {
                    if (type == item.getType() && item.getLanguage() != null
                            && APLanguage.getDefaultRegulationLanguage().toUpperCase().equals(item.getLanguage().toUpperCase())) {
                        found = item;
                        break;
                    }
                }
            }
            if (found == null) {
                for (APRegulation item : regulations) {
                    if (type == item.getType() && item.getLanguage() != null
                            && "PL".equals(item.getLanguage().toUpperCase())) {
                        found = item;
                        break;
                    }
                }
            }
        }
        regulation = found;
        // An invalid regulation is treated as none: it is dropped and the section hidden.
        if (regulation != null && !regulation.isInvalid()) {
            // LinkMovementMethod makes links inside the HTML label clickable.
            regulationText.setMovementMethod(LinkMovementMethod.getInstance());
            // When both labels exist, the short one is shown first and the more/less button
            // switches to the long one.
            if (regulation.isShortAndLongInputLabel()) {
                regulationText.setText(TlvUtils.linkifyUrls(getContext(), (Spannable) Html.fromHtml(regulation.getShortInputLabel())));
                regulationMoreLessButton.setVisibility(VISIBLE);
                regulationMoreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_more));
            } else {
                regulationText.setText(TlvUtils.linkifyUrls(getContext(), (Spannable) Html.fromHtml(regulation.getInputLabel())));
                regulationMoreLessButton.setVisibility(GONE);
            }
        } else {
            regulation = null;
            setAutoPaymentVisibility(false);
        }

        // set gateways
        for (APGateway gateway : gateways) {
            // Example: with CARD then AUTO_PAYMENT_CARD, CARD is skipped by continue and the
            // second entry shows the switch layout. A single AUTO_PAYMENT_CARD turns auto-payment
            // on in the card mock and shows the regulation section without a switch. A single
            // CARD, or several gateways without an auto-payment one, changes nothing.
            if (gateways.size() > 1 && APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD == gateway.getGatewayType()) {
                autoPaymentLayout.setVisibility(VISIBLE);
                autoPaymentSwitch.setOnCheckedChangeListener(this::onAutoPaymentChecked);
                break;
            }
            if (gateways.size() != 1 || APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD != gateway.getGatewayType()) {
                continue;
            }
            // Relies on the pagerAdapter created in setUpViews.
            pagerAdapter.cardMock.setAutoPayment(true);
            setAutoPaymentVisibility(true);
            break;
        }

        // Wires the pay button if a callback has already been set.
        setupPayButtonListener();
    }

    /**
     * Hides the recurring payment section.
     */
    public void hideAutoPaymentRegulation() {
        // Clearing regulation also drops the checkbox requirement in updatePayButtonState and the
        // recurring acceptance fields in the key callback.
        regulation = null;
        setAutoPaymentVisibility(false);
    }

    /**
     * Resets the view state.
     */
    public void resetView() {
        // pagerAdapter is null in edit mode; otherwise the pager animates back to page 0.
        if (pagerAdapter != null) {
            cardPager.setCurrentItem(0, true);
        }
        cardNumberInput.setText("");
        cardOwnerInput.setText("");
        expiryDateInput.setText("");
        cvvInput.setText("");
        // Unchecking the switch fires its listener, which updates the pay button and hides the
        // regulation section.
        autoPaymentSwitch.setChecked(false);
    }

    /**
     * Sets the pay button's width in pixels.
     *
     * @param buttonWidth The width in pixels.
     */
    public void setButtonWidth(int buttonWidth) {
        setPayButtonWidth(buttonWidth);
    }

    /**
     * Sets the loader color.
     *
     * @param loaderColor The color of loading animation
     */
    public void setLoaderColor(int loaderColor) {
        // 0 means no color was given, so the progress bar keeps its theme tint.
        if (loaderColor != 0) {
            loader.setIndeterminateTintList(ColorStateList.valueOf(loaderColor));
        }
    }

    /**
     * Sets the bottom margin of each input.
     *
     * @param inputMarginSize - the size of the margin in pixels.
     */
    public void setInputMarginSize(int inputMarginSize) {
        // Applied to the number and owner containers and the expiry/CVV row; each must sit in a
        // LinearLayout for setViewBottomMargin's cast to work.
        if (inputMarginSize > 0) {
            setViewBottomMargin(cardNumberLayout, inputMarginSize);
            setViewBottomMargin(cardOwnerLayout, inputMarginSize);
            setViewBottomMargin(expiryDateAndCvvLayout, inputMarginSize);
        }
    }

    /**
     * Sets cardholder name section (header + input) visibility.
     *
     * @param visible Determines name section visibility.
     */
    public void setNameSectionVisibility(boolean visible) {
        // The flag is also read by validateForm, updatePayButtonState and buildPaymentToken, so
        // hiding the name makes it optional in all of them.
        cardOwnerVisible = visible;
        pagerAdapter.cardMock.setCardOwnerVisibility(visible);
        if (!visible) {
            cardOwnerLayout.setVisibility(GONE);
        } else {
            cardOwnerLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Opens PayCards reader
     */
    public void showCardOcrReader() {
        // Without camera permission only the request is made and the scanner is not opened; it
        // opens on a later call once permission is granted.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 9200);
        } else {
            Intent intent = new Intent(getContext(), APPaymentCardOcrReaderActivity.class);
            // The reader activity is told to hide the holder name when the name section is hidden;
            // its result goes to the host activity.
            intent.putExtra("isCardownerNameHidden", !cardOwnerVisible);
            getActivity().startActivityForResult(intent, 9102);
        }
    }

    /**
     * Sets data given from PayCards reader.
     *
     * @param intent The intent with paycard data.
     */
    public void setCardData(Intent intent) {
        // The scanner library is detected by class name at runtime, so nothing happens when that
        // class is absent.
        boolean scannerAvailable = false;
        try {
            Class.forName("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity");
            scannerAvailable = true;
        } catch (Exception e) {
        }
        if (scannerAvailable) {
            // Only the number, holder name and expiry are copied; the CVV keeps what was typed,
            // and focus returns to the number field.
            if (intent.hasExtra("RESULT_PAYCARDS_CARD")) {
                Card card = intent.getParcelableExtra("RESULT_PAYCARDS_CARD");
                cardNumberInput.setText(card.getCardNumber());
                cardOwnerInput.setText(card.getCardHolderName());
                expiryDateInput.setText(card.getExpirationDate());
                cardNumberInput.requestFocus();
            }
        }
    }

    /**
     * Re-evaluates the pay button, which requires this checkbox for an auto-payment gateway that
     * has a regulation.
     */
    private void onRegulationChecked(CompoundButton compoundButton, boolean isChecked) {
        updatePayButtonState();
    }

    private void onAutoPaymentChecked(CompoundButton compoundButton, boolean isChecked) {
        setAutoPaymentEnabled(isChecked);
    }

    /**
     * Toggles by comparing the button's current text with the show-more string: if it reads show
     * more, the long label is shown and the button flips to show less, and the other way round.
     */
    private void onRegulationMoreLessClick(View view) {
        if (regulation != null && !regulation.isInvalid()) {
            regulationText.setMovementMethod(LinkMovementMethod.getInstance());
            if (getContext().getString(R.string.ap_card_regulation_show_more).equals(regulationMoreLessButton.getText().toString())) {
                regulationText.setText(TlvUtils.linkifyUrls(getContext(), (Spannable) Html.fromHtml(regulation.getInputLabel())));
                regulationMoreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_less));
            } else {
                regulationText.setText(TlvUtils.linkifyUrls(getContext(), (Spannable) Html.fromHtml(regulation.getShortInputLabel())));
                regulationMoreLessButton.setText(getContext().getString(R.string.ap_card_regulation_show_more));
            }
        }
    }

    private void onOcrClick(View view) {
        showCardOcrReader();
    }

    private void onNfcButtonClick(NfcAdapter nfcAdapter, View view) {
        startNfcReader(nfcAdapter);
    }

    /**
     * API 29 and above open the NFC settings panel; older versions open the full NFC settings
     * screen, both started for a result.
     */
    private void onNfcSettingsClick(View v) {
        if (Build.VERSION.SDK_INT >= 29) {
            Intent intent = new Intent(Settings.Panel.ACTION_NFC);
            getActivity().startActivityForResult(intent, 9201);
        } else {
            Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
            getActivity().startActivityForResult(intent, 9201);
        }
    }

    private void onAutoPaymentSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        setAutoPaymentEnabled(isChecked);
    }

    /**
     * Invalid forms stop here; validateForm has already shown the field errors and disabled the
     * pay button.
     */
    private void onPayClick(View v) {
        if (validateForm()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            // Loading hides the pay button and disables inputs until the key callback or the catch
            // below clears it.
            setLoading(true);
            try {
                new EncryptionKeyTask(config, encryptionKeyCallback).execute();
            } catch (Exception e) {
                APLog.e("APBasePaymentCardView", "Problem while getting paymentToken.");
                setLoading(false);
                callback.onPayClick(getGateway(), null);
            }
        }
    }

    /**
     * @return the suitable gateway.
     */
    private APGateway getGateway() {
        if (gateways == null) {
            return null;
        }
        // The first gateway in list order that matches wins. Example: with CARD then
        // AUTO_PAYMENT_CARD, CARD is returned while the switch is off and AUTO_PAYMENT_CARD when
        // it is on. A lone AUTO_PAYMENT_CARD is returned regardless of the switch. Null if nothing
        // matches, such as the switch being on with no auto-payment gateway.
        for (APGateway gateway : gateways) {
            if (gateways.size() == 1 && APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD == gateway.getGatewayType()) {
                return gateway;
            } else if (APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD == gateway.getGatewayType() && autoPaymentSwitch.isChecked()) {
                return gateway;
            } else if (APGateway.APGatewayTypeEnum.CARD == gateway.getGatewayType() && !autoPaymentSwitch.isChecked()) {
                return gateway;
            }
        }
        return null;
    }

    /**
     * Sets visibility of loader
     *
     * @param isLoading if true, shows the loader
     */
    public final void setLoading(boolean isLoading) {
        // With the pay button hidden, no second key request can be started while one is running.
        loader.setVisibility(isLoading ? VISIBLE : GONE);
        setPayButtonVisibility(!isLoading);
        setInputsEnabled(!isLoading);
    }

    /**
     * Covers the switch and checkbox too, so neither the gateway choice nor the regulation
     * acceptance can change while the key is requested.
     */
    private void setInputsEnabled(boolean enabled) {
        cardNumberInput.setEnabled(enabled);
        cardOwnerInput.setEnabled(enabled);
        expiryDateInput.setEnabled(enabled);
        cvvInput.setEnabled(enabled);
        autoPaymentSwitch.setEnabled(enabled);
        regulationCheckbox.setEnabled(enabled);
    }

    /**
     * Fills input fields with data read from the card by NFC.
     *
     * @param cardData card data read by the NFC reader
     */
    private void fillFromScan(NfcCardData cardData) {
        cardNumberInput.setText(cardData.cardNumber);
        // The holder name is filled only when both first and last names are non-empty; otherwise
        // the field is cleared.
        cardOwnerInput.setText(cardData.firstName != null && !cardData.firstName.isEmpty() && cardData.lastName != null && !cardData.lastName.isEmpty() ? (cardData.firstName + " " + cardData.lastName) : null);
        expiryDateInput.setText(cardData.expiryDate);
        cardNumberInput.requestFocus();
    }

    /**
     * page is the card pager index to show when the field gains focus.
     */
    public final OnFocusChangeListener createFocusListener(int page) {
        return (view, hasFocus) -> onFieldFocusChanged(page, view, hasFocus);
    }

    private void onFieldFocusChanged(int page, View v, boolean hasFocus) {
        // Losing focus does nothing.
        if (!hasFocus) {
            return;
        }
        // No page change when the pager already shows that page, or when it does not exist in edit
        // mode.
        if (cardPager != null && cardPager.getCurrentItem() != page) {
            cardPager.setCurrentItem(page, true);
        }
        if (v instanceof TextInputEditText) {
            TextInputEditText editText = (TextInputEditText) v;
            // Puts the cursor at the end of the existing text.
            editText.setSelection(editText.length());
        }
    }

    /**
     * Sets visibility of the recurring payment regulation section.
     *
     * @param visible if true, the section is shown when a regulation is set,
     *                if false it is hidden
     */
    public final void setAutoPaymentVisibility(boolean visible) {
        // Shown only when both requested and a regulation exists.
        regulationLayout.setVisibility((visible && regulation != null) ? VISIBLE : GONE);
    }

    /**
     * Order: the pay button is re-evaluated, the card mock shows or hides auto-payment, the
     * regulation section follows the flag, then the pager returns to page 0.
     */
    public final void setAutoPaymentEnabled(boolean isEnabled) {
        updatePayButtonState();
        pagerAdapter.cardMock.setAutoPayment(isEnabled);
        setAutoPaymentVisibility(isEnabled);
        if (cardPager != null && cardPager.getCurrentItem() != 0) {
            cardPager.setCurrentItem(0, true);
        }
    }

    public final void updatePayButtonState() {
        String number = cardNumberInput.getText() != null ? cardNumberInput.getText().toString() : "";
        String owner = cardOwnerInput.getText() != null ? cardOwnerInput.getText().toString() : "";
        String expDate = expiryDateInput.getText() != null ? expiryDateInput.getText().toString() : "";
        String cvv = cvvInput.getText() != null ? cvvInput.getText().toString() : "";
        // Example: an AUTO_PAYMENT_CARD gateway with a regulation needs the checkbox ticked, while
        // a CARD gateway or no regulation does not. No gateway at all keeps the button disabled.
        boolean isGatewayAllowed = getGateway() != null && (getGateway().getGatewayType() != APGateway.APGatewayTypeEnum.AUTO_PAYMENT_CARD || regulation == null || regulationCheckbox.isChecked());
        // Only emptiness is checked here; formats are checked by validateForm on click.
        setPayButtonEnable(!TextUtils.isEmpty(number) && (!cardOwnerVisible || !TextUtils.isEmpty(owner)) && !TextUtils.isEmpty(expDate) && !TextUtils.isEmpty(cvv) && isGatewayAllowed);
    }

    public final boolean validateForm() {
        boolean result = true;
        // Spaces are stripped before validation, matching the number later put into the token.
        String number = cardNumberInput.getText() != null ? cardNumberInput.getText().toString().replace(" ", "") : "";
        String owner = cardOwnerInput.getText() != null ? cardOwnerInput.getText().toString() : "";
        String expDate = expiryDateInput.getText() != null ? expiryDateInput.getText().toString() : "";
        String cvv = cvvInput.getText() != null ? cvvInput.getText().toString() : "";

        // Focus goes to the first invalid field only, while every invalid field still gets its
        // error.
        boolean shouldFocusInput = true;
        if (CardNumberValidator.isInvalid(number)) {
            cardNumberLayout.requestFocus();
            shouldFocusInput = false;
            result = false;
            showFieldError(cardNumberLayout, R.string.ap_card_invalid_number);
        }

        // After trimming, the name needs at least two space-separated parts: a single word fails,
        // and three words pass.
        if (cardOwnerVisible && owner.trim().split(" ").length < 2) {
            if (shouldFocusInput) {
                cardOwnerLayout.requestFocus();
                shouldFocusInput = false;
            }
            result = false;
            showFieldError(cardOwnerLayout, R.string.ap_card_invalid_owner);
        }
        boolean expDateInvalid;
        try {
            Calendar expDateCalendar = new GregorianCalendar();
            // Non-lenient MM/yy parsing rejects inputs such as month 13 or an empty field by
            // throwing, which marks the date invalid.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yy", Locale.US);
            simpleDateFormat.setLenient(false);
            expDateCalendar.setTime(simpleDateFormat.parse(expDate));
            // A card is valid through its expiry month. Example: if today is in month 5, an expiry
            // of 05 with this year passes, 04 with this year fails, and any earlier year fails.
            expDateInvalid = expDateCalendar.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR) ||
                    (expDateCalendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && expDateCalendar.get(Calendar.MONTH) < Calendar.getInstance().get(Calendar.MONTH));
        } catch (Exception e) {
            expDateInvalid = true;
        }
        if (expDateInvalid) {
            if (shouldFocusInput) {
                expiryDateLayout.requestFocus();
                shouldFocusInput = false;
            }

            result = false;
            showFieldError(expiryDateLayout, R.string.ap_card_invalid_exp_date);
        }

        // The CVV must be exactly three digits, so 1234 and 12a are both rejected.
        boolean isCvvInvalid = cvv.length() != 3 || !TextUtils.isDigitsOnly(cvv);
        if (isCvvInvalid) {
            if (shouldFocusInput) {
                cvvLayout.requestFocus();
            }

            result = false;
            showFieldError(cvvLayout, R.string.ap_card_invalid_cvv);
        }
        return result;
    }

    /**
     * Shows error
     */
    public final void showFieldError(TextInputLayout textInputLayout, int errorId) {
        // Every error also disables the pay button.
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(getContext().getString(errorId));
        setPayButtonEnable(false);
    }

    /**
     * Resets the field's error.
     */
    public final void clearFieldError(TextInputLayout textInputLayout) {
        // The pay button is enabled from this one field's text alone, unlike updatePayButtonState,
        // which checks every field.
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError("");
        //noinspection ConstantConditions
        setPayButtonEnable(textInputLayout.getEditText().getText().length() > 0);
    }

    /**
     * Changes view's bottom margin.
     */
    public final void setViewBottomMargin(View view, int bottomMargin) {
        // The cast requires the view's parent to be a LinearLayout; the other three margins are
        // kept.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
        view.setLayoutParams(params);
    }

    public final void setupNfcButton() {
        // Devices without NFC hardware return no adapter, so the button is hidden.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
        if (nfcAdapter == null) {
            nfcReaderButton.setVisibility(GONE);
        } else {
            nfcReaderButton.setVisibility(VISIBLE);
            nfcReaderButton.setOnClickListener((view) -> onNfcButtonClick(nfcAdapter, view));
        }
    }

    public final void setupOcrButton() {
        boolean scannerAvailable = false;
        try {
            // The OCR button needs both the scanner class on the classpath and a camera feature on
            // the device.
            Class.forName("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity");
            scannerAvailable = true;
        } catch (Exception e) {
        }
        if (scannerAvailable && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ocrReaderButton.setVisibility(VISIBLE);
            ocrReaderButton.setOnClickListener(this::onOcrClick);
        } else {
            ocrReaderButton.setVisibility(GONE);
        }
    }

    public final void setupPayButtonListener() {
        // Both a callback and a non-empty gateway list are required; setCallback and setData each
        // call this, so whichever runs last wires the button.
        if (callback != null && gateways != null && !gateways.isEmpty()) {
            setPayButtonOnClickListener(this::onPayClick);
        }
    }

    public final void startNfcReader(NfcAdapter nfcAdapter) {
        // With NFC switched off, a snackbar offers to open NFC settings instead of starting the
        // reader.
        if (nfcAdapter.isEnabled()) {
            // Read data comes back through fillFromScan; the dialog is shown only if one was
            // created.
            BottomSheetDialog nfcReader = new APPaymentCardNfcReaderBottomSheetDialog(nfcAdapter, getActivity(), this::fillFromScan, getPayButtonWidth()).dialog;
            if (nfcReader != null) {
                try {
                    nfcReader.show();
                } catch (Exception e) {
                    APLog.e("APPaymentCardNfcReaderBottomSheetDialog", "Problem while showing NFC reader dialog: ", e);
                }
            }
        } else {
            Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.ap_payment_card_nfc_reader_info, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok, this::onNfcSettingsClick)
                    .show();
        }
    }

    /**
     * Builds string composed of encrypted card data and
     * data required for decryption
     */
    public static String buildPaymentToken(APBasePaymentCardView view, EncryptionKeyResponse response) {
        // The APCard starts from the key response timestamp, which ends up inside the encrypted
        // JSON.
        APCard card = new APCard(response.getTimestamp());
        try {
            if (view.cardOwnerVisible) {
                // Split at the first space only: X Y Z gives first name X and last name Y Z. A
                // single word throws on index 1, which the catch below turns into a null token.
                String[] nameSurname = view.cardOwnerInput.getText().toString().split(" ", 2);
                card.setCardholderFirstName(nameSurname[0]);
                card.setCardholderLastName(nameSurname[1]);
            }

            Calendar expDateCalendar = new GregorianCalendar();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yy", Locale.US);
            // Parsed leniently here, unlike validateForm; the two-digit yy becomes a four-digit
            // year.
            expDateCalendar.setTime(simpleDateFormat.parse(view.expiryDateInput.getText().toString()));
            card.setCardNumber(view.cardNumberInput.getText().toString().replace(" ", ""));
            // Calendar months are zero-based, so 07 parses to 6 and is sent as 7, without a
            // leading zero.
            card.setExpiryMonth(Integer.toString(expDateCalendar.get(Calendar.MONTH) + 1));
            card.setExpiryYear(Integer.toString(expDateCalendar.get(Calendar.YEAR)));
            card.setCvv(view.cvvInput.getText().toString());
        } catch (Exception e) {
            // Any missing or unparsable field yields a null token instead of an exception.
            return null;
        }

        String cardWithTimestampJSON = card.toJSON();

        String encryptedJSON;
        try {
            // The key string is split on spaces and its second part is the Base64 payload; fewer
            // than two parts throws and gives a null token.
            String key = response.getKey().split(" ")[1];

            byte[] buffer = Base64.decode(key, Base64.DEFAULT);

            DataInputStream in;
            in = new DataInputStream(new ByteArrayInputStream(buffer));

            // The payload holds three length-prefixed blocks, each a 4-byte big-endian int
            // followed by that many bytes: token, exponent, then modulus. Reading the token block
            // first positions the stream at the exponent.
            int tokenLen = in.readInt();
            byte[] token = new byte[tokenLen];
            in.readFully(token);
            // read exponent
            int exponentLen = in.readInt();
            byte[] exponentBytes = new byte[exponentLen];
            in.readFully(exponentBytes);

            // read modulus
            int modulusLen = in.readInt();
            byte[] modulusBytes = new byte[modulusLen];
            in.readFully(modulusBytes);

            // BigInteger reads the bytes as signed two's complement, so a value whose first byte
            // has its top bit set needs a leading zero byte to stay positive.
            BigInteger modulus = new BigInteger(modulusBytes);
            BigInteger exponent = new BigInteger(exponentBytes);

            // Both the key algorithm and the cipher transformation come from the response.
            KeyFactory keyFactory = KeyFactory.getInstance(response.getAlgorithm());

            RSAPublicKeySpec spec = new RSAPublicKeySpec(modulus, exponent);

            PublicKey publicKey = keyFactory.generatePublic(spec);

            Cipher cipher = Cipher.getInstance(response.getAlgorithmInfo());
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] encryptedBytes = cipher.doFinal(cardWithTimestampJSON.getBytes());
            // Base64.DEFAULT inserts line breaks, so newlines are removed to keep the ciphertext
            // on one line.
            String base64String = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
            encryptedJSON = base64String.replaceAll("\n", "");
        } catch (Exception e) {
            encryptedJSON = null;
        }

        // An empty result is treated the same as a failure.
        if (encryptedJSON == null || encryptedJSON.isEmpty()) {
            return null;
        }

        // The final token is the Base64 of a JSON object holding the key alias, algorithm and
        // ciphertext, again with newlines removed.
        EncryptedObject encoded = new EncryptedObject(response.getAlias(), response.getAlgorithm(), encryptedJSON);
        return Base64.encodeToString(encoded.toJSON().getBytes(), Base64.DEFAULT).replaceAll("\n", "");

    }
}
