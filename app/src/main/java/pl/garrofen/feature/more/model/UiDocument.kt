/*
 * Plain data holder for one document entry, whose JSON adapter Moshi generates at build time from
 * the annotation.
 */
package pl.garrofen.feature.more.model

import com.squareup.moshi.JsonClass

import pl.garrofen.base.ui.data.DocumentType

@JsonClass(generateAdapter = true)
data class UiDocument(
    val documentId: Long,
    val code: DocumentType,
    val name: String,
    val document: String,
)
