/*
 * A spinner adapter over caloric variants that draws the closed spinner and each dropdown row with
 * the same two-label item layout. Both getView and getDropDownView go to initView. It reuses a
 * recycled row when one is given, fills it from the item at that position, and then styles both
 * labels through SpinnerHelperFeature.
 */
package pl.garrofen.feature.menupreview.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import pl.garrofen.R
import pl.garrofen.databinding.ItemSpinnerPreviewChooseBinding
import pl.garrofen.feature.menupreview.network.model.CaloricVariant
import pl.garrofen.utils.SpinnerHelperFeature

/**
 * Resource id 0 is passed because both view methods are overridden, so ArrayAdapter never inflates
 * a resource of its own.
 */
class ChooseCaloricVariantSpinnerAdapter(
    context: Context,
    items: List<CaloricVariant>,
    private val spinnerHelperFeature: SpinnerHelperFeature,
) : ArrayAdapter<CaloricVariant>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return initView(position, convertView, parent)
    }

    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        // bind wraps a recycled row instead of inflating a new one. This assumes convertView came
        // from this same item layout.
        val binding = convertView?.let { ItemSpinnerPreviewChooseBinding.bind(it) }
            ?: ItemSpinnerPreviewChooseBinding.inflate(LayoutInflater.from(context), parent, false)

        // A null item leaves a recycled row showing whatever text it had before.
        getItem(position)?.let { setupWidgets(it, binding) }

        // Styling runs on every call, so recycled rows are restyled as well.
        spinnerHelperFeature.styleTextInSpinner(context, binding.title)
        spinnerHelperFeature.styleTextInSpinner(context, binding.name)

        return binding.root
    }

    private fun setupWidgets(dietCaloricVariant: CaloricVariant, binding: ItemSpinnerPreviewChooseBinding) {
        // The title is the same fixed string on every row; only the name varies per variant.
        binding.title.text = context.getText(R.string.priceListcalorificValue)
        binding.name.text = dietCaloricVariant.displayName
    }
}
