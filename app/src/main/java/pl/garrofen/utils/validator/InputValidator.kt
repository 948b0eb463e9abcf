/*
 * Subclasses bind each enum input to a mutable String property of the model and supply the rule
 * for one field; the base class runs that rule over every input. validateAll returns only the
 * failures, as a map. validateModel publishes a FormValidation for every input through
 * validations, with passing inputs carrying a null error. validateInput writes the typed text into
 * the model first and then checks the whole form again, so the errors on other fields stay current
 * too.
 */
package pl.garrofen.utils.validator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.reflect.KMutableProperty1

/**
 * Checks a form's inputs, one enum value per input, against the [model] that holds what was typed.
 */
abstract class InputValidator<E : Enum<*>, M> {

    abstract val model: M

    /** The model property that holds what was typed into [input]. */
    abstract fun getModelProperty(input: E): KMutableProperty1<M, String?>

    /** The string resource of what is wrong with [text] typed into [input], or null when it is fine. */
    abstract fun validateField(input: E, text: String): Int?

    abstract fun getEnumValues(): Array<E>

    /** Every input whose model value is refused, with its error; empty when the form is valid. */
    fun validateAll(): Map<E, Int> = getEnumValues()
        .mapNotNull { input ->
            validateField(input, getModelProperty(input).get(model).orEmpty())?.let { input to it }
        }
        .toMap()

    private val _validations = MutableLiveData<List<FormValidation<E>>>()

    /** The check of every input, renewed on each [validateModel] / [validateInput]. */
    val validations: LiveData<List<FormValidation<E>>> get() = _validations

    /** Checks every input of the model and publishes the result in [validations]. */
    fun validateModel() {
        // A null model value is checked as the empty string, the same as in validateAll.
        _validations.value = getEnumValues().map { input ->
            FormValidation(input, validateField(input, getModelProperty(input).get(model).orEmpty()))
        }
    }

    /** Stores [text] typed into [input] in the model, then checks the form again. */
    fun validateInput(input: E, text: String) {
        getModelProperty(input).set(model, text)
        validateModel()
    }
}
