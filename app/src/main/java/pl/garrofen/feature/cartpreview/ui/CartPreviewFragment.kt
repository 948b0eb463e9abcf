/*
 * Builds one text row per cart diet from the view model's list, read once per view. The toolbar
 * closes the activity plainly, while the button closes it with the summary result.
 */
package pl.garrofen.feature.cartpreview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar

/** The cart's diets, one line each; "go to summary" ends the activity with [CartPreviewActivity.RESULT_GO_TO_SUMMARY]. */
@AndroidEntryPoint(Fragment::class)
class CartPreviewFragment : Hilt_CartPreviewFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val viewModel by viewModels<CartPreviewViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(R.string.cartpreviewTitle)
            // Finishing without setResult leaves the activity's result as RESULT_CANCELED.
            setOnLeftActionClick { requireActivity().finish() }
        }
        val diets = view.findViewById<LinearLayout>(R.id.diets)
        viewModel.cart.forEach { diet ->
            diets.addView(TextView(requireContext()).apply {
                // Blank parts are skipped: name Classic, an empty variant and 1500 kcal give
                // "Classic, 1500 kcal".
                text = listOf(diet.dietName, diet.dietVariantName, diet.caloriesDisplayName).filter { it.isNotBlank() }.joinToString(", ")
                // Padding is in pixels: 8 above and below, none at the sides.
                setPadding(0, 8, 0, 8)
            })
        }
        view.findViewById<Button>(R.id.buttonGoToSummary).apply {
            setBackgroundColor(styleProvider.mainColor)
            setOnClickListener {
                // The result is set before finish so that it reaches the caller.
                requireActivity().setResult(CartPreviewActivity.RESULT_GO_TO_SUMMARY)
                requireActivity().finish()
            }
        }
    }
}
