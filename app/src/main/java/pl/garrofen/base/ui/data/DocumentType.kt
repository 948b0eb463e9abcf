/*
 * Lists the document types, including an UNKNOWN_DOCUMENT entry.
 */
package pl.garrofen.base.ui.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DocumentType {
    TERMS_OF_SERVICE,
    PRIVACY_POLICY,
    LOYALTY_PROGRAM,
    GDPR,
    UNKNOWN_DOCUMENT
}
