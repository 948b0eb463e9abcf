/*
 * A spinner adapter over diet variants that uses the same two-label row for the closed spinner and
 * the dropdown. Unlike the diet and calorie adapters, it takes the title text from
 * MenuPreviewMealFeature, so the label can differ by feature configuration. The variant name fills
 * the second label, and SpinnerHelperFeature styles both.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import pl.garrofen.databinding.ItemSpinnerPreviewChooseBinding
import pl.garrofen.feature.menupreview.MenuPreviewMealFeature
import pl.garrofen.feature.menupreview.network.model.DietVariant
import pl.garrofen.utils.SpinnerHelperFeature

class ChooseVariantSpinnerAdapter(
    context: Context,
    items: List<DietVariant>,
    private val spinnerHelperFeature: SpinnerHelperFeature,
    private val menuPreviewFeature: MenuPreviewMealFeature,
) : ArrayAdapter<DietVariant>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Binds onto a recycled row when possible and otherwise inflates a new row without
        // attaching it, because the spinner attaches it.
        val binding = convertView?.let { ItemSpinnerPreviewChooseBinding.bind(it) }
            ?: ItemSpinnerPreviewChooseBinding.inflate(LayoutInflater.from(context), parent, false)

        // When the item is null, the labels keep whatever a recycled row showed before.
        getItem(position)?.let { setupWidgets(binding, it) }

        spinnerHelperFeature.styleTextInSpinner(context, binding.title)
        spinnerHelperFeature.styleTextInSpinner(context, binding.name)

        return binding.root
    }

    private fun setupWidgets(binding: ItemSpinnerPreviewChooseBinding, dietVariant: DietVariant) {
        // The title is asked for on every row, with the adapter's context used to resolve it.
        binding.title.text = menuPreviewFeature.getChooseVariantSpinnerTitle(context)
        binding.name.text = dietVariant.name
    }
}
