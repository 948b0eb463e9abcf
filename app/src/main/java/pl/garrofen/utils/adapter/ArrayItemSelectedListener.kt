/*
 * Builds a spinner selection listener typed to the adapter's items.
 */
package pl.garrofen.utils.adapter

import android.view.View
import android.widget.AdapterView

/** A spinner listener that hands the selected adapter item (as [T]) to [onSelected]. */
inline fun <reified T> arrayItemSelectedListener(crossinline onSelected: (T) -> Unit) = object : AdapterView.OnItemSelectedListener {
    // T is reified, so the cast checks the real type. An item that is not a T is ignored without
    // an error, and so is an empty selection.
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        (parent.getItemAtPosition(position) as? T)?.let { onSelected(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit
}
