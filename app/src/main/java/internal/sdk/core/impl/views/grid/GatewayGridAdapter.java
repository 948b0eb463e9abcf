package internal.sdk.core.impl.views.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import pl.teldator.autopay.sdk.model.gateway.items.APGateway;

/**
 * The bank grid's cells: each shows a gateway's logo (loaded from its icon URL, named by its gateway
 * name) in a stroked frame; tapping one selects it and tells {@link #gatewaySelectionListener}.
 */
public class GatewayGridAdapter extends RecyclerView.Adapter<GatewayGridAdapter.CellHolder> {

    /** Told when the user selects a cell. */
    public interface GatewaySelectionListener {
        void onGatewaySelected();
    }

    public final Context context;
    public int cellStrokeColor;
    public int cellStrokeSelectedColor;
    public int cellRadius;
    public int cellElevation;
    public int cellMaxHeight;
    public Drawable cellPlaceholder;
    public List<APGateway> gateways = new ArrayList<>();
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
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        ImageView logo = new ImageView(context);
        logo.setAdjustViewBounds(true);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(logo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(cell, logo);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        APGateway gateway = gateways.get(position);
        boolean selected = position == selectedPosition;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(cellRadius);
        frame.setStroke(selected ? 4 : 2, selected ? cellStrokeSelectedColor : cellStrokeColor);
        holder.itemView.setBackground(frame);
        holder.itemView.setElevation(cellElevation);
        holder.itemView.setSelected(selected);
        holder.itemView.setContentDescription(gateway.getGatewayName());
        holder.logo.setContentDescription(gateway.getGatewayName());
        if (gateway.getIconUrl() != null) {
            Glide.with(context).load(gateway.getIconUrl()).placeholder(cellPlaceholder).into(holder.logo);
        } else {
            holder.logo.setImageDrawable(cellPlaceholder);
        }
        holder.itemView.setOnClickListener(view -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = position;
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

        CellHolder(FrameLayout cell, ImageView logo) {
            super(cell);
            this.logo = logo;
        }
    }
}
