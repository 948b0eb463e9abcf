/*
 * A spinner adapter over diets that renders the closed spinner and its dropdown rows identically.
 * Each view comes from initView, which reuses or inflates the shared two-label item layout, writes
 * the diet name under a fixed title and then applies SpinnerHelperFeature styling to both labels.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import pl.garrofen.R
import pl.garrofen.databinding.ItemSpinnerPreviewChooseBinding
import pl.garrofen.feature.menupreview.network.model.Diet
import pl.garrofen.utils.SpinnerHelperFeature

class ChooseDietSpinnerAdapter(
    context: Context,
    items: List<Diet>,
    private val spinnerHelperFeature: SpinnerHelperFeature,
) : ArrayAdapter<Diet>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row through bind and inflates only when convertView is null.
        // attachToParent is false because the spinner adds the row itself.
        val binding = convertView?.let { ItemSpinnerPreviewChooseBinding.bind(it) }
            ?: ItemSpinnerPreviewChooseBinding.inflate(LayoutInflater.from(context), parent, false)

        // Skips filling when getItem returns null, so a recycled row keeps its old text.
        getItem(position)?.let { setupWidgets(binding, it) }

        // Styling runs after the text is set, on fresh and recycled rows alike.
        spinnerHelperFeature.styleTextInSpinner(context, binding.title)
        spinnerHelperFeature.styleTextInSpinner(context, binding.name)

        return binding.root
    }

    private fun setupWidgets(binding: ItemSpinnerPreviewChooseBinding, diet: Diet) {
        binding.title.text = context.getText(R.string.dietdiet)
        binding.name.text = diet.name
    }
}
