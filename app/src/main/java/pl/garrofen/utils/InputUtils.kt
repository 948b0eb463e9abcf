/*
 * Input and number helpers: trimmed text from a text input layout, price rounding to two decimals,
 * and a debounced callback for text changes.
 */
package pl.garrofen.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.garrofen.feature.common.extensions.getInputText

/** The layout's typed text, trimmed. */
val TextInputLayout.inputText: String get() = getInputText()

/** A price with two decimal places (half up). */
fun BigDecimal.defaultPriceScale(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/** Runs [action] with the text once typing has paused for [debounceTimeMillis] (each change restarts the wait). */
fun EditText.afterTextChangedDebounce(lifecycleScope: CoroutineScope, debounceTimeMillis: Long, action: (String) -> Unit) {
    // This variable is captured by the watcher below, so each call keeps one pending job that is
    // shared across all changes to that field.
    var pending: Job? = null
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Cancelling the earlier job lets only the last change in a burst reach action. For
            // example, three keystrokes 100 ms apart with a 300 ms debounce run action once.
            pending?.cancel()
            // The job runs in the given scope, so it is cancelled with that scope. Calling this
            // function twice on one field adds two separate watchers.
            pending = lifecycleScope.launch {
                delay(debounceTimeMillis)
                action(s?.toString().orEmpty())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}
