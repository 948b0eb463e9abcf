package pl.garrofen.feature.selectdeliverymeals.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An empty grid cell that completes a row of a meal list. */
class SpaceListItemViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view)
