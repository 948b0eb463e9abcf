/*
 * Turns a list of gateways into grid cells built in code. Each cell is a FrameLayout holding a
 * logo image, with a name label on a tinted background on top of it. Binding draws the cell's
 * stroke from selectedPosition and starts a Glide load into the logo; once the image arrives the
 * label is hidden. A tap stores the new position, rebinds every cell so the old and new strokes
 * redraw, and then calls the listener.
 */
package internal.sdk.core.impl.views.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * The bank grid's cells: each shows a gateway's logo (loaded from its icon URL, named by its gateway
 * name) in a stroked frame; until a logo is loaded, or where it can't be, a plain placeholder with the
 * gateway's name stands in its place. Tapping a cell selects it and tells {@link #gatewaySelectionListener}.
 */
public class GatewayGridAdapter extends RecyclerView.Adapter<GatewayGridAdapter.CellHolder> {

    /** Told when the user selects a cell. */
    public interface GatewaySelectionListener {
        /**
         * The call carries no position, so a listener reads selectedPosition and gateways from the
         * adapter.
         */
        void onGatewaySelected();
    }

    public final Context context;
    public int cellStrokeColor;
    public int cellStrokeSelectedColor;
    /**
     * Both values go straight to setCornerRadius and setElevation, so they are in pixels.
     */
    public int cellRadius;
    public int cellElevation;
    /**
     * A value of 0 or less leaves cells wrap-content tall. A positive value sets both the cell and
     * label height in pixels.
     */
    public int cellMaxHeight;
    public Drawable cellPlaceholder;
    /**
     * The list is replaced by assignment, as in showPreviewData, and a notify call is then needed
     * to refresh the grid.
     */
    public List<APGateway> gateways = new ArrayList<>();
    /**
     * -1 means no cell is selected. The field holds a position, so after the list changes it
     * points at whatever gateway now sits there.
     */
    public int selectedPosition = -1;
    public GatewaySelectionListener gatewaySelectionListener;

    public GatewayGridAdapter(Context context, int cellStrokeColor, int cellStrokeSelectedColor, int cellRadius,
                              int cellElevation, int cellMaxHeight, Drawable cellPlaceholder) {
        this.context = context;
        this.cellStrokeColor = cellStrokeColor;
        this.cellStrokeSelectedColor = cellStrokeSelectedColor;
        this.cellRadius = cellRadius;
        this.cellElevation = cellElevation;
        this.cellMaxHeight = cellMaxHeight;
        this.cellPlaceholder = cellPlaceholder;
    }

    /** Sample cells for the layout editor. */
    public void showPreviewData() {
        List<APGateway> preview = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            APGateway gateway = new APGateway();
            gateway.gatewayId = i;
            gateway.gatewayName = "Bank " + i;
            preview.add(gateway);
        }
        gateways = preview;
        notifyDataSetChanged();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        int height = cellMaxHeight > 0 ? cellMaxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Converts 8 dp to pixels: at density 2.0 this is 16 px, used on the cell and again on the
        // label.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        ImageView logo = new ImageView(context);
        logo.setAdjustViewBounds(true);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(logo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(2);
        name.setPadding(padding, padding, padding, padding);
        // The label is added after the logo, so it draws on top and covers the logo while it is
        // visible.
        cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new CellHolder(cell, logo, name);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        APGateway gateway = gateways.get(position);
        boolean selected = position == selectedPosition;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(cellRadius);
        // Each bind makes a new frame: a 4 px stroke in the selected colour for the selected cell,
        // otherwise 2 px in the plain colour.
        frame.setStroke(selected ? 4 : 2, selected ? cellStrokeSelectedColor : cellStrokeColor);
        holder.itemView.setBackground(frame);
        holder.itemView.setElevation(cellElevation);
        holder.itemView.setSelected(selected);
        holder.itemView.setContentDescription(gateway.getGatewayName());
        holder.logo.setContentDescription(gateway.getGatewayName());
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setCornerRadius(cellRadius);
        placeholder.setColor(ColorUtils.setAlphaComponent(cellStrokeColor, 0x60));
        holder.name.setBackground(placeholder);
        holder.name.setText(gateway.getGatewayName());
        // A recycled holder may still have its label hidden by an earlier load, so every bind
        // shows it again.
        holder.name.setVisibility(View.VISIBLE);
        if (gateway.getIconUrl() != null) {
            // Loading into the same ImageView replaces any earlier request on it, so a recycled
            // cell won't show a previous gateway's logo.
            Glide.with(context).load(gateway.getIconUrl()).placeholder(cellPlaceholder).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false leaves failure handling to Glide. The name label stays
                    // visible and keeps standing in for the logo.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                               boolean isFirstResource) {
                    holder.name.setVisibility(View.GONE);
                    // Returning false lets Glide put the image into the view itself.
                    return false;
                }
            }).into(holder.logo);
        } else {
            // Cancels any load started for this view while it showed another gateway; otherwise
            // that load could still land here later.
            Glide.with(context).clear(holder.logo);
            holder.logo.setImageDrawable(cellPlaceholder);
        }
        // The position is read at tap time because the bound one may have moved. A cell that is
        // being removed gives NO_POSITION, which select ignores.
        holder.itemView.setOnClickListener(view -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = position;
        // Rebinds every cell, so both the previously selected cell and the new one redraw their
        // strokes.
        notifyDataSetChanged();
        if (gatewaySelectionListener != null) {
            gatewaySelectionListener.onGatewaySelected();
        }
    }

    @Override
    public int getItemCount() {
        return gateways == null ? 0 : gateways.size();
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        /** The gateway's name on a plain placeholder, shown while its logo is not loaded. */
        public final TextView name;

        CellHolder(FrameLayout cell, ImageView logo, TextView name) {
            super(cell);
            this.logo = logo;
            this.name = name;
        }
    }
}
