/*
 * Carries an image's addresses between components as a hand-written Parcelable. writeToParcel and
 * createFromParcel must keep the same field order (square image, sizes, landscape image), or
 * values would be read into the wrong fields.
 */
package pl.garrofen.feature.news.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An image on the backend in its square and landscape crops; squareSizes lists the sizes the square one comes in.
 * Parcelled by hand: callers read `Image.CREATOR` inline.
 */
data class Image(
    val squareImage: String?,
    val squareSizes: List<String>?,
    val landscapeImage: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(squareImage)
        parcel.writeStringList(squareSizes)
        parcel.writeString(landscapeImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * A null size list written by writeStringList reads back as null from
         * createStringArrayList.
         */
        override fun createFromParcel(parcel: Parcel) = Image(parcel.readString(), parcel.createStringArrayList(), parcel.readString())

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
