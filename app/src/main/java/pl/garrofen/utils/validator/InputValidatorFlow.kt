package pl.garrofen.utils.validator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KMutableProperty1

/**
 * * Use this abstract class to receive validation results as flow
 * *
 * * It is used for validation input
 *
 * @param E is an enum containing input validation fields.
 *
 */
abstract class InputValidatorFlow<E : Enum<*>, R>(private val scope: CoroutineScope) {
    internal abstract val enumValues: Array<E>

    abstract val model: R

    internal abstract fun getModelProperty(input: E): KMutableProperty1<R, String>

    /**
     * Returns null for valid input, otherwise an Int error value.
     */
    internal abstract suspend fun validateField(input: E, text: String): Int?

    private val _validations = MutableStateFlow<List<FormValidation<E>>>(emptyList())
    val validations: StateFlow<List<FormValidation<E>>> = _validations.asStateFlow()

    /**
     * Stores the new text on the model first, so the validation pass sees it.
     */
    fun validateInput(input: E, value: String) {
        setModelProperty(input, value)
        validateModel()
    }

    fun validateModel() {
        // Each call launches a new coroutine; if several run at once, the last to finish sets the
        // result.
        scope.launch {
            _validations.value = validateModelInternal()
        }
    }

    /**
     * Validation model for errors
     * @return list of [FormValidation]
     */
    private suspend fun validateModelInternal(): List<FormValidation<E>> {
        // Every field is validated, not just the changed one, so the list always has one entry per
        // enum value.
        return enumValues.map { field ->
            FormValidation(field, validateField(field, getModelProperty(field, model) ?: ""))
        }
    }

    private fun setModelProperty(input: E, text: String) {
        getModelProperty(input).set(model, text)
    }

    /**
     * A null property value is validated as an empty string.
     */
    private fun getModelProperty(input: E, model: R): String? {
        return getModelProperty(input).get(model)
    }
}
