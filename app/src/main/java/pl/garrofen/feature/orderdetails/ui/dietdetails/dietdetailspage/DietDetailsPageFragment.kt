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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.dayaddress.DayAddressDelegate
import pl.garrofen.base.ui.list.TypeBoundAdapter
import pl.garrofen.feature.orderdetails.ui.dietdetails.model.UiAddressAndAdditions

/** One page of the diet details pager: a delivery day's address and its additions. */
@AndroidEntryPoint(Fragment::class)
class DietDetailsPageFragment : Hilt_DietDetailsPageFragment() {

    private val viewModel: DietDetailsPageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_diet_details_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = TypeBoundAdapter(listOf(DayAddressDelegate()))
        view.findViewById<RecyclerView>(R.id.dayRecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter.submitList(viewModel.rows)
        view.findViewById<View>(R.id.additionsLabel).isVisible = viewModel.additions.isNotEmpty()
        view.findViewById<TextView>(R.id.additionsText).text = viewModel.additions
    }

    companion object {
        const val DIET_DAY_KEY = "DIET_DAY_KEY"

        fun newInstance(day: UiAddressAndAdditions) = DietDetailsPageFragment().apply {
            arguments = bundleOf(DIET_DAY_KEY to day)
        }
    }
}
