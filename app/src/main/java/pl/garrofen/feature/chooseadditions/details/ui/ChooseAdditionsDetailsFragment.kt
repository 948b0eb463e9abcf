/*
 * Shows the rows ChooseAdditionsDetailsViewModel builds for one addition: its name with price, its
 * description, and per-day counters. Each new row list replaces the adapter. A counter's minus and
 * plus buttons call the view model with -1 or +1, and it stores the new counts and emits a fresh
 * list. Any other row kind is shown as a blank text row.
 */
package pl.garrofen.feature.chooseadditions.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.adapter.delegates.additioncounter.UiAdditionCounter
import pl.garrofen.base.ui.adapter.delegates.additiondescription.UiAdditionDescription
import pl.garrofen.base.ui.adapter.delegates.additioninfo.UiAdditionInfo
import pl.garrofen.base.ui.list.BaseDelegateItem
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/** One addition's details; for an addition on chosen days, its count on each order day. */
@AndroidEntryPoint(Fragment::class)
class ChooseAdditionsDetailsFragment : Hilt_ChooseAdditionsDetailsFragment() {

    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel by viewModels<ChooseAdditionsDetailsViewModel>()

    /**
     * The screen reuses the choose-a-diet layout for its toolbar, progress bar and list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_a_diet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(R.string.additionchooseAdditions)
            setOnLeftActionClick { findNavController().navigateUp() }
        }
        // There is no loading phase, because the rows are computed from order state already held
        // in memory.
        view.findViewById<View>(R.id.progressBar).isVisible = false
        val list = view.findViewById<RecyclerView>(R.id.recyclerview)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Every emitted list gets a new adapter, so all rows bind again after each counter tap.
        // Collection is tied to the view's lifecycle and stops when the view is destroyed.
        viewModel.items.onEach { list.adapter = RowsAdapter(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The adapter holds an immutable snapshot of the rows, and the fragment swaps in a new adapter
     * instead of updating this one.
     */
    private inner class RowsAdapter(private val items: List<BaseDelegateItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type 1 is a counter row; everything else uses the plain text layout.
         */
        override fun getItemViewType(position: Int) = if (items[position] is UiAdditionCounter) 1 else 0

        /**
         * The holder is anonymous and keeps no view references. Child views are looked up at bind
         * time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(if (viewType == 1) R.layout.item_addition_day_counter else R.layout.item_delivery_days_text, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // Every row that is not a counter is bound as a TextView, because type 0 always
            // inflates the text layout.
            when (val item = items[position]) {
                is UiAdditionInfo -> (view as TextView).text = "${item.name} ${item.price.formatCurrency(appPreferences)}"
                is UiAdditionDescription -> (view as TextView).text = item.description
                is UiAdditionCounter -> {
                    view.findViewById<TextView>(R.id.dayInfo).text = item.dateName
                    view.findViewById<TextView>(R.id.number).apply {
                        text = item.multiplier.toString()
                        // A counter with no day is the all-days counter. Its number is INVISIBLE,
                        // not GONE, so it keeps its space and the rows stay aligned.
                        visibility = if (item.day == null) View.INVISIBLE else View.VISIBLE
                    }
                    view.findViewById<View>(R.id.decrement).apply {
                        // A disabled counter's buttons are disabled too, and the view model
                        // likewise skips days whose counters are disabled.
                        isEnabled = item.isEnabled
                        // Only the step is passed. The view model clamps the resulting count
                        // between 0 and the addition's maximum.
                        setOnClickListener { viewModel.onCounterChanged(item, -1) }
                    }
                    view.findViewById<View>(R.id.increment).apply {
                        isEnabled = item.isEnabled
                        setOnClickListener { viewModel.onCounterChanged(item, 1) }
                    }
                }
                else -> (view as TextView).text = ""
            }
        }

        /**
         * The count follows the snapshot given to this adapter.
         */
        override fun getItemCount() = items.size
    }
}
