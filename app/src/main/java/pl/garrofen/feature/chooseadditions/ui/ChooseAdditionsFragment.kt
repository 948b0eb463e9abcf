/*
 * Lists the diet's additions under their section texts. The rows are read straight from
 * ChooseAdditionsViewModel at bind time, and every orderState emission redraws the whole list.
 * Ticking a checkbox goes to onChecked. The edit button of a CUSTOM_SCHEDULE addition navigates to
 * the details screen with its additionId. Next and the toolbar's skip button both run onNext,
 * which navigates only when the view model returns a destination and its arguments.
 */
package pl.garrofen.feature.chooseadditions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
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
import pl.garrofen.base.ui.adapter.delegates.addition.UiAddition
import pl.garrofen.base.ui.adapter.delegates.companyinfo.UiCompanyInfo
import pl.garrofen.base.ui.adapter.delegates.sectiondescription.UiSectionDescription
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentChooseAdditionsBinding
import pl.garrofen.databinding.ItemAdditionBinding
import pl.garrofen.feature.chooseadditions.ChooseAdditionsFeature
import pl.garrofen.feature.selectdeliverydays.ui.model.AdditionType
import pl.garrofen.feature.sharedpreferences.AppPreferences
import pl.garrofen.utils.formatCurrency

/**
 * The additions step: every addition of the diet under its section; those for every day or for the order are
 * ticked, those for chosen days open their details to set a count per day.
 */
@AndroidEntryPoint(Fragment::class)
class ChooseAdditionsFragment : Hilt_ChooseAdditionsFragment() {

    @Inject
    lateinit var chooseAdditionsFeature: ChooseAdditionsFeature

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var styleProvider: StyleProvider

    private val viewModel by viewModels<ChooseAdditionsViewModel>()

    /**
     * The binding is valid only between onCreateView and onDestroyView. It is cleared there so the
     * fragment does not keep a destroyed view tree.
     */
    private var binding: FragmentChooseAdditionsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChooseAdditionsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no view to set up.
        val binding = binding ?: return
        chooseAdditionsFeature.setToolbarTitle(binding.toolbar)
        // Skip runs the same onNext as the next button, so the view model decides the destination
        // either way.
        chooseAdditionsFeature.setupToolbarSkipButton(binding.toolbar, ::onNext)
        binding.toolbar.setOnLeftActionClick { findNavController().navigateUp() }
        styleProvider.styleButtonColor(binding.nextStepLayout.buttonNext)
        binding.nextStepLayout.buttonNext.setOnClickListener { onNext() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = RowsAdapter()
        binding.recyclerView.adapter = adapter
        // Only a redraw is requested. The adapter keeps no copy, because rows and counts are read
        // from the view model as they bind.
        viewModel.orderState.onEach { adapter.notifyDataSetChanged() }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onNext() {
        // A null result means no navigation. Otherwise the pair is split into the action id and
        // its arguments bundle.
        viewModel.onNextClicked()?.let { (action, arguments) -> findNavController().navigate(action, arguments) }
    }

    private inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * View type 1 is an addition row with its own binding, and 0 is a plain text row.
         */
        override fun getItemViewType(position: Int) = if (viewModel.items[position] is UiAddition) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == 1) ItemAdditionBinding.inflate(inflater, parent, false).root
            else inflater.inflate(R.layout.item_delivery_days_text, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Section and company-info rows are bound as TextViews. The company info is parsed as
            // HTML in compact mode.
            when (val item = viewModel.items[position]) {
                is UiSectionDescription -> (holder.itemView as TextView).text = item.text
                is UiCompanyInfo -> (holder.itemView as TextView).text = HtmlCompat.fromHtml(item.info, HtmlCompat.FROM_HTML_MODE_COMPACT)
                is UiAddition -> bindAddition(ItemAdditionBinding.bind(holder.itemView), viewModel.current(item.id) ?: item)
            }
        }

        private fun bindAddition(row: ItemAdditionBinding, addition: UiAddition) {
            row.additionName.text = addition.name
            row.price.text = addition.price.formatCurrency(appPreferences)
            // CUSTOM_SCHEDULE additions show the edit area with their selected-days count instead
            // of a checkbox.
            val perDay = addition.additionType == AdditionType.CUSTOM_SCHEDULE
            row.checkBox.isVisible = !perDay
            row.editLayout.isVisible = perDay
            // The listener is removed before the checked state is set. Otherwise a recycled row
            // being set here would call onChecked for this addition.
            row.checkBox.setOnCheckedChangeListener(null)
            // The box is ticked when the multiplier is above 0.
            row.checkBox.isChecked = addition.multiplier > 0
            row.checkBox.setOnCheckedChangeListener { _, checked -> viewModel.onChecked(addition, checked) }
            // Counts only days with a positive multiplier, so three days with counts 1, 0 and 2
            // show 2.
            row.numberOfSelectedDays.text = resources.getString(
                R.string.additionselectedDays, addition.customScheduleSelectedDays.count { it.multiplier > 0 }
            )
            // additionId is the argument the details view model requires.
            row.edit.setOnClickListener {
                findNavController().navigate(
                    R.id.action_chooseAdditionsFragment_to_chooseAdditionsDetailsFragment, bundleOf("additionId" to addition.id)
                )
            }
        }

        /**
         * The size is read live from the view model, matching the rows read at bind time.
         */
        override fun getItemCount() = viewModel.items.size
    }
}
