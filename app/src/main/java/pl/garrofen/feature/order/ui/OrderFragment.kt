/*
 * First step of the order flow: lists the diets from OrderViewModel's state flow and, on a tap,
 * records the diet in the order and moves on to the caloric choice. The list is rebound on every
 * Success. Progress shows the bar, and an Error only hides it, leaving the list as it was.
 */
package pl.garrofen.feature.order.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.databinding.FragmentOrderBinding
import pl.garrofen.feature.chooseadiet.ui.ChooseADietAdapter
import pl.garrofen.feature.common.model.FetchState

/**
 * The order flow's first step (FragmentOrderBinding): the diets on offer in [ChooseADietAdapter]; a pick goes on to
 * the caloric variants.
 */
@AndroidEntryPoint(Fragment::class)
class OrderFragment : Hilt_OrderFragment(), ChooseADietAdapter.EventClickListener {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val viewModel by viewModels<OrderViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOrderBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOrderBinding.bind(view)
        binding.toolbar.apply {
            setToolbarTitle(R.string.dietdiet)
            // This is the flow's first screen, so going back closes the whole order activity.
            setOnLeftActionClick { requireActivity().finish() }
        }
        val adapter = ChooseADietAdapter(styleProvider, this)
        binding.dietListRecycler.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Collection is tied to the view's lifecycle scope and stops with the view; a StateFlow
        // hands its current state to each new view at once.
        viewModel.diets.onEach { state ->
            binding.progressBar.isVisible = state is FetchState.Progress
            if (state is FetchState.Success) {
                adapter.items = state.data
                // The adapter gets a whole new list with no diffing, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onEventClicked(dietId: Long, dietName: String) {
        // The store is updated before navigating, so the new cart item is already in OrderStore
        // when the next step opens.
        viewModel.onDietChosen(dietId, dietName)
        findNavController().navigate(R.id.action_orderFragment_to_chooseCaloricFragment)
    }
}
