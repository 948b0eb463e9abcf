/*
 * Renders one pickup point from the view model's state on a details screen with a map. Each state
 * emission passes through setupUi, which hides sections whose text is blank, fills the text views
 * and, when coordinates exist, places a single pin on the embedded map and centres the camera on
 * it. The map arrives asynchronously through getMapAsync, so marker drawing happens in a callback
 * that stores the GoogleMap in a field the fragment clears when its view is destroyed. The
 * toolbar's right action navigates back.
 */
package pl.garrofen.feature.pickuppointdetails.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentPickupPointDetailsBinding
import pl.garrofen.extensions.viewBinding
import pl.garrofen.feature.common.extensions.bitmapDescriptorFromVector
import pl.garrofen.feature.deliveryaddress.ui.CustomSupportMapFragment
import pl.garrofen.feature.selectpickuppoint.ui.model.UiPickupPoint

/**
 * Displays detailed information about a selected pickup point.
 */
@AndroidEntryPoint(Fragment::class)
class PickupPointDetailsFragment : Hilt_PickupPointDetailsFragment(R.layout.fragment_pickup_point_details) {

    /**
     * Holds the map delivered by the latest getMapAsync callback in renderMarker; it is reset to
     * null in onDestroyView.
     */
    private var map: GoogleMap? = null

    @Inject
    lateinit var styleProvider: StyleProvider
    private val binding by viewBinding(FragmentPickupPointDetailsBinding::bind)
    private val viewModel: PickupPointDetailsViewModel by viewModels()

    /**
     * The toolbar is styled before collection starts, so it is ready before the first state is
     * rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        observeUiState()
    }

    override fun onDestroyView() {
        map = null
        super.onDestroyView()
    }

    /**
     * The collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
     * Each emission re-renders the whole screen.
     */
    private fun observeUiState() {
        viewModel.uiState
            .onEach {
                setupUi(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Visibility is set first, then content. Because this runs on every emission, handleMapInit
     * registers the map touch listener again each time.
     */
    private fun setupUi(pickupPoint: UiPickupPoint) {
        hideEmptyViews(pickupPoint)
        binding.pickupPointName.text = pickupPoint.name
        binding.pickupPointAddress.text = getPickupPointAddress(
            city = pickupPoint.city,
            address = pickupPoint.address,
        )
        binding.note.setContent(pickupPoint.note)
        binding.openingHoursHeader.text =
            getString(R.string.textWithColon, getString(R.string.globalopenHours))
        binding.openingHours.text = pickupPoint.openingHours
        binding.phoneNumberHeader.text =
            getString(R.string.textWithColon, getString(R.string.userphone))
        binding.phoneNumber.text = pickupPoint.phone
        binding.websiteHeader.text =
            getString(R.string.textWithColon, getString(R.string.addresswebsite))
        binding.websiteUrl.text = pickupPoint.website
        handleMapInit()
        renderMarker(pickupPoint.location?.lat, pickupPoint.location?.lng)
    }

    private fun setupToolbar() {
        styleProvider.styleToolbar(binding.toolbar)
        binding.toolbar.setOnRightActionClick {
            findNavController().navigateUp()
        }
    }

    private fun hideEmptyViews(pickupPoint: UiPickupPoint) {
        binding.apply {
            pickupPointName.isVisible = pickupPoint.name.isNotBlank()
            pickupPointAddress.isVisible =
                pickupPoint.city.isNotBlank() || pickupPoint.address.isNotBlank()
            note.isVisible = pickupPoint.note.isNotBlank()
            openingHoursSection.isVisible = pickupPoint.openingHours.isNotBlank()
            phoneSection.isVisible = pickupPoint.phone.isNotBlank()
            websiteSection.isVisible = pickupPoint.website.isNotBlank()
        }
    }

    /**
     * Joins the non-blank parts. For city "Kraków" and address "Main 1", the result is "Kraków,
     * Main 1". A blank city gives the address alone, or "" when both are blank. A blank address
     * with a non-blank city gives the city.
     */
    private fun getPickupPointAddress(
        city: String,
        address: String,
    ): String {
        return when {
            city.isNotBlank() && address.isNotBlank() -> PICKUP_POINT_ADDRESS_FORMAT.format(city, address)
            city.isBlank() -> address.takeIf { it.isNotBlank() } ?: ""
            else -> city
        }
    }

    /**
     * Once the map is ready, touching it tells the enclosing scroll view not to intercept the
     * gesture, so map panning is not taken over by vertical scrolling.
     */
    private fun handleMapInit() {
        (childFragmentManager.findFragmentById(R.id.map) as? CustomSupportMapFragment)?.apply {
            // Inside this lambda, `this` is the map fragment, so the fragment lookup is qualified
            // with the outer fragment.
            getMapAsync {
                (this@PickupPointDetailsFragment.childFragmentManager.findFragmentById(R.id.map) as? CustomSupportMapFragment)?.apply {
                    // ignore fragment scroll event on map
                    setOnTouchListener(object : CustomSupportMapFragment.OnTouchListener {
                        override fun onTouch() {
                            binding.scrollView.requestDisallowInterceptTouchEvent(true)
                        }
                    })
                }
            }
        }
    }

    private fun renderMarker(
        lat: Double?,
        lng: Double?,
    ) {
        // Both coordinates are required. If either is null, the whole map container is hidden.
        if (lat != null && lng != null) {
            binding.mapContainer.isVisible = true
            val supportMapFragment =
                childFragmentManager.findFragmentById(R.id.map) as? CustomSupportMapFragment
            // The pin is tinted with the style's main colour and built before the asynchronous
            // callback, while requireContext is still called synchronously.
            val markerIcon = bitmapDescriptorFromVector(
                requireContext(),
                R.drawable.ic_pin,
                styleProvider.getMainColor(),
            )

            supportMapFragment?.getMapAsync { googleMap ->
                map = googleMap
                val markerPosition = LatLng(lat, lng)
                // The marker is added first and the camera moved after, both on the same map
                // instance.
                clearAndAddMarker(googleMap, markerPosition, markerIcon)
                moveCameraToMarker(googleMap, markerPosition)
            }
        } else {
            binding.mapContainer.isGone = true
        }
    }

    private fun clearAndAddMarker(
        map: GoogleMap,
        position: LatLng,
        icon: BitmapDescriptor?,
    ) {
        // Clearing first leaves exactly one marker after repeated state emissions, instead of
        // stacking pins.
        map.clear()
        map.addMarker(
            MarkerOptions()
                .position(position)
                .draggable(false)
                .icon(icon),
        )
    }

    private fun moveCameraToMarker(
        map: GoogleMap,
        position: LatLng,
    ) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM))
    }

    companion object {
        /**
         * This is the zoom level passed to newLatLngZoom when centring on the marker.
         */
        private const val DEFAULT_ZOOM = 17.0f
        /**
         * The city fills the first placeholder and the address the second.
         */
        const val PICKUP_POINT_ADDRESS_FORMAT = "%s, %s"
    }
}
