/*
 * Shows diets as RecyclerView rows with a name, a description, a rounded Glide image and a styled
 * choose button, and passes a tapped row's diet id and name to the EventClickListener.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it from items and restyles it
 * each time a row is reused. Assigning items triggers no refresh within this class.
 */
package pl.garrofen.feature.chooseadiet.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.item_diet_description.view.*

import pl.garrofen.R
import pl.garrofen.base.ui.style.StyleProvider
import pl.garrofen.feature.chooseadiet.ui.model.UiChoseADiet
import pl.garrofen.feature.common.ImageManager

class ChooseADietAdapter(private val styleProvider: StyleProvider, private val onClickListener: EventClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface EventClickListener {
        fun onEventClicked(dietId: Long, dietName: String)
    }

    /**
     * getItemCount reads this list, and onBindViewHolder looks items up in it by adapter position.
     */
    var items: List<UiChoseADiet> = ArrayList()

    inner class ChooseADietViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val image: ImageView = itemView.findViewById(R.id.image)
        val description: TextView = itemView.findViewById(R.id.description)
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself, while the parent still
     * supplies the root's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_diet_description, parent, false)
        return ChooseADietViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder creates only ChooseADietViewHolder. Inside
        // this block, name, description, image and viewButtonChoose resolve as synthetic views of
        // itemView.
        with((holder as ChooseADietViewHolder).itemView) {

            with(styleProvider) {
                styleTextViewBackgroundColor(viewButtonChoose)
                styleTextViewWithTextColor(viewButtonChoose)
                // The !! throws if the arrow drawable cannot be loaded. The same drawable is
                // passed twice to be styled with the button's text color.
                context.getDrawable(R.drawable.ic_arrow_next)!!.also {
                    styleTextViewDrawableWithTextColor(it, viewButtonChoose, null, null, it, null)
                }
            }
            name.text = item.name
            description.text = item.description
            // The URL uses the last entry of squareSizes, or null when that list is null or empty.
            // getDimension returns pixels, so a 12.5 px radius becomes 12 after toInt.
            Glide.with(image)
                .load(ImageManager.mapSquareImageURL(item.image, item.squareSizes?.lastOrNull()))
                .placeholder(R.drawable.placeholder_news_list)
                .error(R.drawable.placeholder_news_list)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(context.resources.getDimension(R.dimen.image_corner_radius).toInt())
                    )
                )
                .into(image)
            // The row disables itself after the first tap so a second tap cannot fire
            // onEventClicked twice; binding enables it again, so a recycled row accepts taps.
            isEnabled = true
            setOnClickListener {
                onClickListener.onEventClicked(item.dietId, item.name)
                this.isEnabled = false
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
