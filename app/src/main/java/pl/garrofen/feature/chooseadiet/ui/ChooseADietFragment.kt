package pl.garrofen.feature.chooseadiet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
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
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CustomToolbar
import pl.garrofen.feature.common.model.FetchState

/** The order flow's first step: the diets on offer in [ChooseADietAdapter]; a pick goes on to the caloric variants. */
@AndroidEntryPoint(Fragment::class)
class ChooseADietFragment : Hilt_ChooseADietFragment(), ChooseADietAdapter.EventClickListener {

    @Inject
    lateinit var styleProvider: StyleProvider

    private val viewModel by viewModels<ChooseADietViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_a_diet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CustomToolbar>(R.id.toolbar).apply {
            setToolbarTitle(R.string.dietdiet)
            setOnLeftActionClick { requireActivity().finish() }
        }
        val adapter = ChooseADietAdapter(styleProvider, this)
        view.findViewById<RecyclerView>(R.id.recyclerview).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewModel.diets.onEach { state ->
            view.findViewById<ProgressBar>(R.id.progressBar).isVisible = state is FetchState.Progress
            if (state is FetchState.Success) {
                adapter.items = state.data
                adapter.notifyDataSetChanged()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onEventClicked(dietId: Long, dietName: String) {
        viewModel.onDietChosen(dietId, dietName)
        findNavController().navigate(R.id.action_chooseADietFragment_to_chooseCaloricFragment)
    }
}
