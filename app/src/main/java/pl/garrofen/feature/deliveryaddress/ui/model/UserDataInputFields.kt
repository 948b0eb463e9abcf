/*
 * One constant per contact-form input, so code can name a single field by value.
 */
package pl.garrofen.feature.deliveryaddress.ui.model

/** The fields of a guest's contact form (given with a pickup point or a delivery address). */
enum class UserDataInputFields {
    FIRST_NAME, LAST_NAME, EMAIL, PHONE_NUMBER, COMPANY_NAME, COMPANY_NIP_NUMBER
}
