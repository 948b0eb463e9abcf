/*
 * Shows one delivery day of a diet as a page: a one-row list with the day's address or pickup
 * point, and the day's additions as text. The day comes in the fragment's arguments under
 * DIET_DAY_KEY, which DietDetailsPageViewModel reads through SavedStateHandle. A pickup point
 * row's address-change and cancel actions click the parent fragment's buttons. The point's name
 * opens its details.
 */
package pl.garrofen.feature.orderdetails.ui.dietdetails.dietdetailspage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.dayaddress.DayAddressDelegate
import pl.garrofen.base.ui.adapter.delegates.daypickuppoint.DayPickupPointDelegate
import pl.garrofen.base.ui.adapter.delegates.daypickuppoint.UiDayPickupPoint
import pl.garrofen.base.ui.list.TypeBoundAdapter
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.orderdetails.ui.dietdetails.DietDetailsFeature
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions
import pl.garrofen.feature.orderdetails.ui.orderdetails.mapper.PickupPointMapper
import pl.garrofen.feature.sharedpreferences.AppPreferences

/** One page of the diet details pager: a delivery day's address (or pickup point) and its additions. */
@AndroidEntryPoint(Fragment::class)
class DietDetailsPageFragment : Hilt_DietDetailsPageFragment() {

    @Inject
    lateinit var styleProvider: StyleProvider

    @Inject
    lateinit var dietDetailsFeature: DietDetailsFeature

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: DietDetailsPageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_diet_details_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both delegates are registered; each item's row type picks the one that binds it.
        val adapter = TypeBoundAdapter(
            listOf(
                DayAddressDelegate(),
                DayPickupPointDelegate(
                    styleProvider,
                    { clickDietDetailsButton(R.id.changeDeliveryAddressParent) },
                    { clickDietDetailsButton(R.id.cancelDeliveryParent) },
                    dietDetailsFeature,
                    ::openPickupPointDetails,
                    appPreferences,
                ),
            )
        )
        view.findViewById<RecyclerView>(R.id.dayRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        // The rows are built once in the ViewModel, so the list is the same after the view is
        // re-created.
        adapter.submitList(viewModel.rows)
        // The label is hidden when the day has no additions, since the text is then blank.
        view.findViewById<View>(R.id.additionsLabel).isVisible = viewModel.additions.isNotEmpty()
        view.findViewById<TextView>(R.id.additionsText).text = viewModel.additions
    }

    /** A pickup point row's day actions are the diet details' own buttons for the shown day. */
    private fun clickDietDetailsButton(id: Int) {
        // requireParentFragment and requireView throw when the page has no parent or the parent
        // has no view. The button is found by id in the parent's view, so the parent's own click
        // handler runs.
        requireParentFragment().requireView().findViewById<View>(id).performClick()
    }

    private fun openPickupPointDetails(point: UiDayPickupPoint) {
        // The row is mapped to the point model that the details screen takes under
        // "pickupPointDetails".
        findNavController().navigate(R.id.pickupPointDetailsFragment, bundleOf("pickupPointDetails" to with(PickupPointMapper) { point.mapToUiPickupPoint() }))
    }

    companion object {
        const val DIET_DAY_KEY = "DIET_DAY_KEY"

        /**
         * The day goes into the arguments, where it survives re-creation and reaches the
         * ViewModel's SavedStateHandle.
         */
        fun newInstance(day: UiAddressAndAdditions) = DietDetailsPageFragment().apply {
            arguments = bundleOf(DIET_DAY_KEY to day)
        }
    }
}
