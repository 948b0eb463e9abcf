/*
 * Builds the confirmation view by hand: onCreateView inflates the layout, then onViewCreated sets
 * up the toolbar and fills in the diet name read from the Hilt-provided view model.
 */
package pl.garrofen.feature.addtocartconfirmation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R
import pl.garrofen.base.ui.view.CustomToolbar

/** Where an order step leads when the flavour ends a diet with "added to cart": the diet's name under the title. */
@AndroidEntryPoint(Fragment::class)
class AddToCartConfirmationFragment : Hilt_AddToCartConfirmationFragment() {

    /**
     * Scoped to this fragment; created on first access in onViewCreated and kept across
     * configuration changes.
     */
    private val viewModel by viewModels<AddToCartConfirmationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_to_cart_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(R.string.addtocartconfirmationTitle)
            // The back arrow pops to the previous destination rather than to a fixed screen.
            setOnLeftActionClick { findNavController().navigateUp() }
        }
        // Set once, because the view model's name is fixed when the view model is constructed.
        view.findViewById<TextView>(R.id.dietName).text = viewModel.dietName
    }
}
