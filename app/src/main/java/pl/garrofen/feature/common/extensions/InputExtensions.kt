/*
 * Helpers that fragments use for form input: reading and setting the trimmed text of Material text
 * fields, picking a spinner item by value, hiding the soft keyboard and showing a short toast.
 * Each works on the view or fragment it extends and keeps no state.
 */
package pl.garrofen.feature.common.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout

/** The field's text box (every form field has one). */
fun TextInputLayout.requireEditText(): EditText = editText!!

/** What is typed into the field, trimmed. */
fun TextInputLayout.getInputText(): String = requireEditText().getInputText()

fun EditText.getInputText(): String = text.toString().trim()

fun TextInputLayout.setInputText(text: String) = requireEditText().setText(text)

/** Selects the spinner's item equal to [value]; nothing changes when there is none. */
fun Spinner.selectSpinnerItemByValue(value: Any?) {
    // Compares each adapter item with equals, in order, so the first match wins. A null adapter
    // counts as empty.
    val index = (0 until (adapter?.count ?: 0)).firstOrNull { adapter.getItem(it) == value } ?: return
    setSelection(index)
}

fun Fragment.hideSoftKeyboard() {
    // Returns quietly when the fragment has no view, since the window token comes from it.
    val view = view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.toast(@StringRes textRes: Int) = Toast.makeText(requireContext().applicationContext, textRes, Toast.LENGTH_SHORT).show()
