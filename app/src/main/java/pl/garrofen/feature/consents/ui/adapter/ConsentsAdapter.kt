/*
 * Renders the consents list from the view model's ConsentItem rows through three view types.
 * Agreement rows get their own holder with the click callbacks, while logo and confirm rows use a
 * bare holder whose root view is filled in at bind time. ListAdapter diffs each submitted list off
 * the main thread with DIFF_CALLBACK, so a republished list only rebinds rows whose content
 * changed.
 */
package pl.garrofen.feature.consents.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.ItemConsentAgreementBinding
import pl.garrofen.feature.consents.ui.model.ConsentItem
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** The consents screen's rows: the catering's logo, one row per agreement, and the confirm button. */
class ConsentsAdapter(
    private val context: Context,
    private val styleProvider: StyleProvider,
    private val appPreferences: AppPreferences,
    private val onAgreementCheckboxClicked: (ConsentItem.UiAgreement) -> Unit,
    private val onLoyaltyProgramRegulationsClicked: () -> Unit,
    private val onUrlClicked: (String) -> Unit,
    private val onConfirmClicked: () -> Unit,
) : ListAdapter<ConsentItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Maps each kind of row to one of the companion's view-type constants; the when is exhaustive
     * over ConsentItem's three kinds.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ConsentItem.Logo -> LOGO
        is ConsentItem.UiAgreement -> AGREEMENT
        is ConsentItem.ConfirmButton -> CONFIRM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AGREEMENT -> ConsentAgreementViewHolder(
                ItemConsentAgreementBinding.inflate(inflater, parent, false),
                styleProvider,
                context,
                appPreferences,
                onAgreementCheckboxClicked,
                onLoyaltyProgramRegulationsClicked,
                onUrlClicked,
            )
            // The bind step casts these roots, so item_consent_logo must have an ImageView as its
            // root view and item_consent_confirm a Button. Any view type not matched above,
            // including CONFIRM, gets the button layout.
            LOGO -> PlainViewHolder(inflater.inflate(R.layout.item_consent_logo, parent, false))
            else -> PlainViewHolder(inflater.inflate(R.layout.item_consent_confirm, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ConsentItem.UiAgreement -> (holder as ConsentAgreementViewHolder).bind(item)
            is ConsentItem.Logo -> Glide.with(holder.itemView).load(item.url).into(holder.itemView as ImageView)
            is ConsentItem.ConfirmButton -> (holder.itemView as Button).run {
                text = item.title.get(context)
                isEnabled = item.isEnabled
                // The listener is set again on every bind. The button's enabled state decides
                // whether a tap reaches onConfirmClicked.
                setOnClickListener { onConfirmClicked() }
            }
        }
    }

    private class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val LOGO = 0
        const val AGREEMENT = 1
        const val CONFIRM = 2

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConsentItem>() {
            override fun areItemsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = when {
                // Agreements match by itemId, so a changed selection or error is treated as an
                // update of the same row. Logo and button match by class, as each appears at most
                // once.
                oldItem is ConsentItem.UiAgreement && newItem is ConsentItem.UiAgreement -> oldItem.itemId == newItem.itemId
                else -> oldItem::class == newItem::class
            }

            // Relies on the items' equals; a false result rebinds the row.
            override fun areContentsTheSame(oldItem: ConsentItem, newItem: ConsentItem) = oldItem == newItem
        }
    }
}
