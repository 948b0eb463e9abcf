/*
 * Draws the contact screen from ContactViewModel's single FetchState. Exactly one of the progress
 * bar, error view and scroll content is visible, and a Success fills the texts, the HTML details,
 * the channel list, the stored logo and a static map. The binding lives only between onCreateView
 * and onDestroyView, and the observer is tied to the view lifecycle, so no callback touches a
 * destroyed view. The map image is sized to its container, which is only known after layout.
 */
package pl.garrofen.feature.contact.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.garrofen.R
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.databinding.FragmentContactBinding
import pl.garrofen.feature.common.model.FetchState
import pl.garrofen.feature.contact.ui.adapter.AdapterIntentManager
import pl.garrofen.feature.contact.ui.adapter.ContactChannelsAdapter
import pl.garrofen.feature.contact.ui.model.UiContact
import pl.garrofen.feature.sharedpreferences.AppPreferences

/**
 * The catering's contact page: logo, a static map of its address, opening hours, the contact channels and
 * the free-form contact details.
 */
@AndroidEntryPoint(Fragment::class)
class ContactFragment : Hilt_ContactFragment() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel: ContactViewModel by viewModels()
    /**
     * Null outside the view's lifetime. It is cleared in onDestroyView so the fragment does not
     * keep the old view hierarchy.
     */
    private var binding: FragmentContactBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContactBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured once so the observer below always uses the binding of this view.
        val binding = binding ?: return
        binding.toolbar.setToolbarTitle(getString(R.string.contacttitle))
        binding.toolbar.setOnLeftActionClick { requireActivity().finish() }
        viewModel.contact.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state is FetchState.Progress
            binding.contactErrorView.isVisible = state is FetchState.Error
            binding.contactScrollView.isVisible = state is FetchState.Success
            when (state) {
                is FetchState.Success -> showContact(binding, state.data)
                is FetchState.Error ->
                    binding.contactErrorView.setMessage(R.string.globalerrorssomethingWentWrong, ErrorViewIcon.ERROR)
                is FetchState.Progress -> Unit
            }
        }
    }

    private fun showContact(binding: FragmentContactBinding, contact: UiContact) = binding.run {
        addressTextView.text = contact.address
        postCodeTownTextView.text = contact.postcodeCity
        openHoursTextView.text = contact.openHours
        contactDetailsWebView.showHtml(contact.contactDetails)
        // A new layout manager and adapter are set on each Success. The channel adapter's list is
        // fixed, so this is how new data reaches it.
        contactRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        contactRecyclerView.adapter = ContactChannelsAdapter(
            viewModel.channelsOf(contact),
            AdapterIntentManager(requireContext(), firebaseAnalytics),
        )
        // No request is made for a blank stored logo, leaving the image view as laid out.
        appPreferences.userPanelStorage.logo.takeIf { it.isNotBlank() }?.let {
            Glide.with(this@ContactFragment).load(it).into(companyLogoImageView)
        }
        // Posting defers the work until after layout, when the container has its real size. A zero
        // width or height skips the map.
        mapContainer.post {
            if (mapContainer.width > 0 && mapContainer.height > 0) {
                val url = MapUrlProvider.provideURL(
                    latitude = contact.latitude,
                    longitude = contact.longitude,
                    width = mapContainer.width,
                    height = mapContainer.height,
                )
                Glide.with(this@ContactFragment).load(url).into(contactMapView)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
