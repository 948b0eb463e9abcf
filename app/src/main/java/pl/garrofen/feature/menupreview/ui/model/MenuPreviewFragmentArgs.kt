/*
 * Parcelable arguments giving a diet and an optional variant.
 */
package pl.garrofen.feature.menupreview.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuPreviewFragmentArgs(val dietId: Long, val dietVariantId: Long?) : Parcelable
