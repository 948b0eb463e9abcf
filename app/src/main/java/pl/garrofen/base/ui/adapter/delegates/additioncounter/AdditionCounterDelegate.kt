/*
 * Binds a UiAdditionCounter item into a RecyclerView row holding a day label and a CounterView.
 * bind sets the counter's limit, value and number visibility, forwards increment and decrement
 * taps to the optional events listener, and blocks both buttons for a disabled item. styleViews
 * then colors the icons and label by the same isEnabled flag. The delegate keeps no per-item
 * state; the listener receives the bound item and decides what happens next.
 */
package pl.garrofen.base.ui.adapter.delegates.additioncounter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.garrofen.R
import pl.garrofen.base.ui.list.TypeBoundAdapterDelegate
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.base.ui.view.CounterView

class AdditionCounterDelegate(
    val styleProvider: StyleProvider,
    private val additionCounterDelegateEvents: AdditionCounterDelegateEvents?
) : TypeBoundAdapterDelegate<UiAdditionCounter>(UiAdditionCounter::class, R.layout.item_addition_counter) {

    override fun bind(item: UiAdditionCounter, holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.dayInfo).text = item.dateName
        val counterView = view.findViewById<CounterView>(R.id.counterView)
        counterView.apply {
            // A null maxMultiplier means no limit, so Int.MAX_VALUE is used; every property is set
            // on each bind because RecyclerView reuses row views across items.
            setMaxValue(item.maxMultiplier ?: Int.MAX_VALUE)
            setNumber(item.multiplier)
            // Without a day the number is hidden with INVISIBLE, not GONE, so the counter keeps
            // its layout space.
            if (item.day == null) {
                setNumberTextVisibility(View.INVISIBLE)
            } else {
                setNumberTextVisibility(View.VISIBLE)
            }
        }
        // Listeners are replaced on each bind, so a reused row reports the item it currently
        // shows; with null events, taps do nothing.
        counterView.setOnDecrementListener {
            additionCounterDelegateEvents?.onMultiplierDecrement(item)
        }
        counterView.setOnIncrementListener {
            additionCounterDelegateEvents?.onMultiplierIncrement(item)
        }
        counterView.apply {
            setDecrementBlock(!item.isEnabled)
            setIncrementBlock(!item.isEnabled)
        }

        styleViews(view, item)
    }

    /**
     * Enabled rows use the main color from styleProvider for both icons and the default text color
     * for the label; disabled rows use disabledViewTextColor for all three. Both branches set
     * every color, so a recycled row never keeps the other state's colors.
     */
    private fun styleViews(view: View, item: UiAdditionCounter) {
        if (item.isEnabled) {
            view.findViewById<CounterView>(R.id.counterView).apply {
                setIncrementIconColor(styleProvider.getMainColor())
                setDecrementIconColor(styleProvider.getMainColor())
            }
            view.findViewById<TextView>(R.id.dayInfo).apply {
                setTextColor(view.resources.getColor(R.color.defaultTextColor))
            }
        } else {
            view.findViewById<CounterView>(R.id.counterView).apply {
                setDecrementIconColor(ContextCompat.getColor(view.context, R.color.disabledViewTextColor))
                setIncrementIconColor(ContextCompat.getColor(view.context, R.color.disabledViewTextColor))
            }
            view.findViewById<TextView>(R.id.dayInfo).apply {
                setTextColor(view.resources.getColor(R.color.disabledViewTextColor))
            }

        }
    }

    /**
     * Each callback carries the whole bound item, including its current multiplier, so the
     * receiver works out the new value.
     */
    interface AdditionCounterDelegateEvents {
        fun onMultiplierIncrement(item: UiAdditionCounter)
        fun onMultiplierDecrement(item: UiAdditionCounter)
    }
}
