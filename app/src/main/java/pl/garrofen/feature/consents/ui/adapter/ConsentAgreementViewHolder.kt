/*
 * Binds one consent agreement into a checkbox row: error text, checked state, link-colored HTML
 * label and, for marketing agreements, an optional loyalty-points line. Clicks never change the
 * bound item; they hand a copy with the selection toggled to onAgreementCheckboxClicked. The
 * marketing path installs its own click listener so it can recolor the points label at once. Links
 * in the label reach onUrlClicked, and the loyalty link calls onLoyaltyProgramRegulationsClicked.
 */
package pl.garrofen.feature.consents.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.binaryfork.spanny.Spanny
import pl.garrofen.R
import pl.garrofen.base.ui.span.ClickableSpan
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemConsentAgreementBinding
import pl.garrofen.feature.consents.ui.model.ConsentItem
import pl.garrofen.feature.consents.ui.model.ConsentType
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.CustomTypefaceSpan
import pl.garrofen.utils.formatWithGroupSeparators

class ConsentAgreementViewHolder(
    private val binding: ItemConsentAgreementBinding,
    private val styleProvider: StyleProvider,
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val onAgreementCheckboxClicked: (agreement: ConsentItem.UiAgreement) -> Unit,
    private val onLoyaltyProgramRegulationsClicked: () -> Unit,
    private val onUrlClicked: (url: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ConsentItem.UiAgreement) {
        binding.run {
            // The error line shows only for a non-null error, and its text is cleared otherwise so
            // a recycled row drops an old message.
            errorMessage.isVisible = item.error != null
            errorMessage.text = item.error?.get(root.context) ?: ""

            // A null selection is shown as unchecked.
            agreementCheckbox.isChecked = item.isSelected ?: false
            agreementCheckbox.styleCheckBox(styleProvider)
            setCheckboxContent(item)

            // Each branch sets the click listener and hides or shows the loyalty layout, so a
            // reused row never keeps the previous item's state.
            if (item.agreementType == ConsentType.MARKETING_AGREEMENT) {
                setupMarketingAgreementLoyaltyPoints(item)
            } else {
                marketingLoyaltyPointsLayout.isVisible = false
                agreementCheckbox.setOnClickListener {
                    // The toggle maps null and false to true, and true to false.
                    onAgreementCheckboxClicked(item.copy(isSelected = item.isSelected?.not() ?: true))
                }
            }

            agreementCheckbox.setOnUriClicked { uri -> onUrlClicked(uri) }
        }
    }

    private fun setCheckboxContent(item: ConsentItem.UiAgreement) {
        // Links are wrapped in font tags so they are drawn in the main color
        val colorHex = String.format("#%06X", 0xFFFFFF and styleProvider.mainColor)
        // Each "<a" opening and "</a>" closing is wrapped in the font tag before the HTML is
        // parsed.
        val coloredAgreement = item.agreement
            .replace(
                oldValue = "<a",
                newValue = "<font color='$colorHex'><a",
            )
            .replace(
                oldValue = "</a>",
                newValue = "</a></font>",
            )
        // This throws if the regular font resource cannot be loaded.
        val fontRegular = requireNotNull(ResourcesCompat.getFont(context, R.font.regular))
        // Required agreements get the obligatory-consent suffix in the error color after the
        // agreement text.
        val agreementTitle = if (item.required) {
            Spanny()
                .append(
                    HtmlCompat.fromHtml(coloredAgreement, HtmlCompat.FROM_HTML_MODE_COMPACT),
                    CustomTypefaceSpan(fontRegular),
                )
                .append(
                    context.getText(R.string.globalobligatoryConsent),
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.error)),
                )
        } else {
            Spanny().append(
                HtmlCompat.fromHtml(coloredAgreement, HtmlCompat.FROM_HTML_MODE_COMPACT),
                CustomTypefaceSpan(fontRegular),
            )
        }
        binding.agreementCheckbox.text = agreementTitle
    }

    private fun setupMarketingAgreementLoyaltyPoints(item: ConsentItem.UiAgreement) = binding.run {
        val loyaltyProgramStorage = appPreferences.companyStorage.loyaltyProgram
        val loyaltyPointsPerMarketingAgreement = loyaltyProgramStorage.marketingAgreementPoints
        // The points line needs the program enabled and a positive point count. A marketing
        // agreement with zero points falls back to the plain row.
        val isLoyaltyProgramAvailable = loyaltyProgramStorage.isLoyaltyProgramEnabled &&
            loyaltyPointsPerMarketingAgreement > 0 &&
            item.agreementType == ConsentType.MARKETING_AGREEMENT
        // When unavailable, this behaves like a non-marketing agreement: the layout is hidden and
        // the plain toggle listener is used.
        if (!isLoyaltyProgramAvailable) {
            marketingLoyaltyPointsLayout.isVisible = false
            binding.agreementCheckbox.setOnClickListener {
                onAgreementCheckboxClicked(item.copy(isSelected = item.isSelected?.not() ?: true))
            }
            return@run
        }
        marketingLoyaltyPointsLayout.isVisible = true
        // The initial color follows the current selection, with null treated as not agreed.
        setLoyaltyPointsText(item.isSelected ?: false, loyaltyPointsPerMarketingAgreement)
        binding.agreementCheckbox.setOnClickListener {
            // The label is recolored to the new state before the callback runs, so it updates even
            // before any rebind.
            val isAgreementSelected = item.isSelected?.not() ?: true
            setLoyaltyPointsText(isAgreementSelected, loyaltyPointsPerMarketingAgreement)
            onAgreementCheckboxClicked(item.copy(isSelected = item.isSelected?.not() ?: true))
        }
    }

    /**
     * Points are drawn in the main color when agreed and the disabled text color when not. The
     * count is formatted with group separators according to the app preferences.
     */
    private fun setLoyaltyPointsText(marketingAgreed: Boolean, loyaltyPoints: Int) = binding.run {
        val mainColor = if (marketingAgreed) {
            styleProvider.mainColor
        } else {
            styleProvider.getDisabledViewTextColor()
        }
        // Without LinkMovementMethod the ClickableSpan on the loyalty link would not receive taps.
        marketingLoyaltyPointsText.movementMethod = LinkMovementMethod.getInstance()
        val fontBold = requireNotNull(ResourcesCompat.getFont(context, R.font.black))
        marketingLoyaltyPointsText.text = Spanny(
            context.getString(
                R.string.loyaltyProgramplusPointsAbbreviation,
                loyaltyPoints.formatWithGroupSeparators(appPreferences),
            ),
            ForegroundColorSpan(mainColor),
            CustomTypefaceSpan(fontBold),
        )
            .append(" ")
            .append(
                context.getString(R.string.loyaltyPrograminLoyaltyProgram),
                ClickableSpan(true, onLoyaltyProgramRegulationsClicked),
                ForegroundColorSpan(styleProvider.mainColor),
            )

        // The icon is tinted with the same color as the points text.
        marketingLoyaltyPointsIcon.imageTintList = ColorStateList.valueOf(mainColor)
    }
}
