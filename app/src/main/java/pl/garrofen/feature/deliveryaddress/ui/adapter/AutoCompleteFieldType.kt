/*
 * Field kinds whose type strings are compared against a form item's nameField.
 */
package pl.garrofen.feature.deliveryaddress.ui.adapter

enum class AutoCompleteFieldType(val type: String) {
    CITY("city"),
    STREET("street")
}
