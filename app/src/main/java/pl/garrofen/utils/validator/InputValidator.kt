package pl.garrofen.utils.validator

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
}
