/*
 * Lets a user whose login matches several caterings pick one, then moves to the password step. The
 * view model supplies the login and the caterings, while the deep link comes from the fragment's
 * arguments and is forwarded with the choice. An empty list shows the no-caterings view. The
 * adapter shows each catering's name in a text row and calls back with the tapped catering.
 */
package pl.garrofen.feature.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.login.ui.model.DeepLinkData
import pl.garrofen.feature.login.ui.model.LoginChooseCateringFragmentViewModel
import pl.garrofen.feature.resetpassword.ui.model.UiUserCatering

/**
 * The catering step of the login, for a login that belongs to several caterings (or to none).
 */
@AndroidEntryPoint(Fragment::class)
class LoginChooseCateringFragment : Hilt_LoginChooseCateringFragment() {

    private val viewModel: LoginChooseCateringFragmentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login_choose_catering, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // May be null when the login did not start from a deep link; it is passed on either way.
        val deepLink = requireArguments().getParcelable<DeepLinkData>(LoginArgs.DEEP_LINK)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(getString(R.string.loginchooseCatering))
            // Back goes up the navigation stack to the previous login step.
            setOnLeftActionClick { findNavController().navigateUp() }
        }
        // With an empty list, the message shows and the list simply has no rows.
        view.findViewById<View>(R.id.noCaterings).visibility =
            if (viewModel.caterings.isEmpty()) View.VISIBLE else View.GONE
        // Tapping a catering opens the password step with the login, that catering and the deep
        // link, bundled by LoginArgs.
        view.findViewById<RecyclerView>(R.id.cateringsList).adapter = CateringsAdapter(viewModel.caterings) { catering ->
            findNavController().navigate(
                R.id.action_loginChooseCateringFragment_to_loginPasswordFragment,
                LoginArgs.passwordInput(viewModel.login, catering, deepLink)
            )
        }
    }

    private class CateringsAdapter(
        private val caterings: List<UiUserCatering>,
        private val onClick: (UiUserCatering) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * An anonymous holder is enough because the item layout's root is the TextView that
         * binding writes to.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_login_catering, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val catering = caterings[position]
            (holder.itemView as TextView).text = catering.name
            // A new listener on each bind captures the catering now at this position, so recycled
            // rows report the right one.
            holder.itemView.setOnClickListener { onClick(catering) }
        }

        override fun getItemCount() = caterings.size
    }
}
