/*
 * Declares what a menu preview meal row needs to fill its views. This covers the expandable
 * details section, the meal name with tag icons, and photo tag visibility. It also covers the
 * caloric variant spinner's title and whether its arrow and the spinner show.
 */
package pl.garrofen.feature.menupreview

import android.content.Context
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import pl.garrofen.databinding.ItemMenuPreviewMealListItemBinding
import pl.garrofen.feature.menupreview.network.model.PreviewMealDish

interface MenuPreviewMealFeature {

    fun handleExpandableLayout(
        item: PreviewMealDish,
        binding: ItemMenuPreviewMealListItemBinding,
        context: Context
    )

    fun getChooseVariantSpinnerTitle(
        context: Context
    ): String

    /**
     * Callers pass the number of variants and get back whether the arrow image should show.
     */
    fun openCaloricVariantsSpinnerImageVisibility(listSize: Int): Boolean

    fun handleDietCaloricVariantsSpinnerVisibility(spinner: Spinner, imageView: ImageView)

    fun setMealName(context: Context, name: TextView, dishName: String, tags: List<Int>)

    fun setPhotoTagsVisibility(textView: TextView, dishPhotoAvailable: Boolean, informationButton: ImageView?)
}
