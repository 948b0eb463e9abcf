/*
 * Lists the chosen diet's caloric variants. It collects viewModel.uiState for the view's lifetime.
 * Each emission toggles the progress and error views, then flattens the groups into header and
 * variant rows in a fresh adapter. Tapping a row records the choice in the view model and, when it
 * yields delivery-days arguments, navigates there. The toolbar's right action loads the chosen
 * diet's details before opening the details screen. The binding exists only between onCreateView
 * and onDestroyView.
 */
package pl.garrofen.feature.choosecaloric.ui

import android.graphics.Typeface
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.garrofen.R
import pl.garrofen.base.ui.view.errorview.ErrorViewIcon
import pl.garrofen.databinding.FragmentChooseCaloricBinding
import pl.garrofen.feature.choosecaloric.ui.model.UiDietVariantGroup
import pl.garrofen.feature.chooseadiet.chooseadietdetails.ChooseADietDetailsFragmentArgs
import pl.garrofen.utils.formatCurrency
import pl.garrofen.feature.sharedpreferences.AppPreferences
import javax.inject.Inject

/** Lists the chosen diet's caloric variants; a tap stores the choice in the order (see [ChooseCaloricViewModel]). */
@AndroidEntryPoint(Fragment::class)
class ChooseCaloricFragment : Hilt_ChooseCaloricFragment() {

    /**
     * Injected by Hilt and used only to format row prices.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    private val viewModel by viewModels<ChooseCaloricViewModel>()

    /**
     * Nullable so the fragment does not hold the view hierarchy after onDestroyView clears it.
     */
    private var binding: FragmentChooseCaloricBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChooseCaloricBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local copy is what the collector captures. The collection runs in
        // viewLifecycleOwner's scope, which is cancelled when the view is destroyed, so it never
        // touches a stale binding.
        val binding = binding ?: return
        binding.toolbar.setToolbarTitle(getString(R.string.orderchooseCaloric))
        // Routes through the back dispatcher so any registered back callbacks run, just as with
        // the system back button.
        binding.toolbar.setOnLeftActionClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The right action opens the chosen diet's details (description, price, its menu preview).
        binding.toolbar.findViewById<TextView>(R.id.toolbarRightActionText).setText(R.string.dietdetails)
        binding.toolbar.setOnRightActionClick {
            viewLifecycleOwner.lifecycleScope.launch {
                // If the view model has no diet details, the tap does nothing.
                val diet = viewModel.chosenDietDetails() ?: return@launch
                findNavController().navigate(
                    R.id.action_chooseCaloricFragment_to_chooseADietDetailsFragment,
                    ChooseADietDetailsFragmentArgs.Builder(diet).build().toBundle()
                )
            }
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        viewModel.uiState.onEach { state ->
            binding.progressBar.isVisible = state.loading
            binding.errorView.isVisible = state.error != null
            if (state.error != null) {
                binding.errorView.setMessage(R.string.globalerrorssomethingWentWrong, ErrorViewIcon.ERROR)
            }
            // The adapter is rebuilt on every state. For example, a group named "Standard" with
            // one variant of 1500 and 2000 kcal yields a header, then two rows. A group with an
            // empty name adds only its rows.
            binding.recyclerview.adapter = RowsAdapter(
                state.groups.flatMap { group ->
                    listOfNotNull(group.takeIf { it.groupName.isNotEmpty() }) +
                        group.dietVariantList.flatMap { v -> v.valueOfCaloric.map { ChooseCaloricViewModel.Row(v, it) } }
                }
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Group headers (a meal plan variant group's name and description) and caloric variant rows. */
    private inner class RowsAdapter(private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Headers and rows use separate view types, so a holder bolded as a header is never reused
         * for a row.
         */
        override fun getItemViewType(position: Int) = if (items[position] is UiDietVariantGroup) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // Empty name or description parts are dropped, so a header with no description is just
            // its name. It returns before any click listener is set.
            if (item is UiDietVariantGroup) {
                (holder.itemView as TextView).text = listOf(item.groupName, item.groupDescription).filter { it.isNotEmpty() }.joinToString("\n")
                (holder.itemView as TextView).setTypeface(null, Typeface.BOLD)
                return
            }
            // Safe because the list holds only groups and Row values.
            val row = item as ChooseCaloricViewModel.Row
            (holder.itemView as TextView).text =
                "${row.variant.name} ${row.caloric.calories} kcal ${row.caloric.price.formatCurrency(appPreferences)}"
            holder.itemView.setOnClickListener {
                // The selection is stored first, because selectDeliveryDaysArgs is built from it;
                // if that returns null, nothing navigates.
                viewModel.onCaloricSelected(row)
                val args = viewModel.selectDeliveryDaysArgs() ?: return@setOnClickListener
                findNavController().navigate(
                    R.id.action_chooseCaloricFragment_to_selectDeliveryDaysFragment,
                    pl.garrofen.feature.selectdeliverydays.ui.SelectDeliveryDaysFragmentArgs(args).toBundle()
                )
            }
        }

        override fun getItemCount() = items.size
    }
}
