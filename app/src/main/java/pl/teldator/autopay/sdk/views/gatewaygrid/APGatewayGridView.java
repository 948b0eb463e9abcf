/*
 * Shows payment gateways as a grid of selectable cells in a RecyclerView and turns the pay button
 * on once a cell is picked. setUpViews binds the RecyclerView and builds a GatewayGridAdapter with
 * default styling. setUpAttributes may rebuild that adapter from XML attributes, and setData hands
 * it the gateway list. The selection lives in the adapter's selectedPosition: getSelectedGateway
 * reads it, changeContentState resets it, and the adapter's selection listener calls back into
 * enablePayButton.
 */
package pl.teldator.autopay.sdk.views.gatewaygrid;

import internal.sdk.core.impl.views.grid.GatewayGridAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.base.APPaymentMethodView;

/**
 * View rendered as grid with gateways' bank logo in gridded cells.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class APGatewayGridView extends APPaymentMethodView {

    // Recreated by every setupAdapter call; the setters below change its fields directly and then
    // force a full rebind.
    public GatewayGridAdapter gatewayAdapter;
    // Must be bound before setupAdapter or setSpanCount run, because both dereference it.
    public RecyclerView recyclerView;

    public APGatewayGridView(Context context) {
        super(context);
    }

    /**
     * Enable payment button
     */
    private void enablePayButton() {
        // Used as the adapter's selection listener, so the button turns on only after the user
        // picks a cell.
        setPayButtonEnable(true);
    }

    /**
     * Inflate and bind all views that are necessary to work with view
     */
    @Override
    public void setUpViews() {
        initViews();

        // Assigned before setupAdapter on the next line, which calls methods on recyclerView.
        recyclerView = findViewById(R.id.ap_recycler_view);
        TextView header = findViewById(R.id.ap_header);

        // Defaults are three columns, a gray stroke, a text-colored stroke for the selected cell,
        // no radius, elevation or height cap, and no placeholder; setUpAttributes falls back to
        // the same values when an attribute is missing.
        setupAdapter(3, getDefaultGrayColor(), getDefaultTextColor(),0, 0, 0, null);

        setTextViewDarkModeIfEnable(header);
    }

    /**
     * Enable or disable content view. @param enable True if content control should be enabled
     */
    @Override
    public void changeContentState(boolean enable) {
        super.changeContentState(enable);

        // Re-enabling clears any old pick: selectedPosition becomes -1 and all cells rebind, so
        // none shows as selected.
        if (enable && gatewayAdapter != null) {
            // Clear current selection
            gatewayAdapter.selectedPosition = -1;
            gatewayAdapter.notifyDataSetChanged();
        }

        // The button goes off whether enabling or disabling; after enabling it comes back only
        // when the selection listener fires for a new cell.
        setPayButtonEnable(false);
    }

    /**
     * Return currently selected gateway or null if none is selected
     */
    public APGateway getSelectedGateway() {
        // Any position outside the list yields null, for example -1 after a reset, or 4 when the
        // list holds 3 gateways.
        int position = gatewayAdapter.selectedPosition;
        return position >= 0 && position < gatewayAdapter.gateways.size()
                ? gatewayAdapter.gateways.get(gatewayAdapter.selectedPosition) : null;
    }

    @Override
    public void setLayout(Context context) {
        inflate(context, R.layout.ap_layout_gateway_grid, this);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APGatewayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APGatewayGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor that is called when inflating a view from XML
     */
    public APGatewayGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set up attributes passed directly with XML or by code
     */
    @Override
    public void setUpAttributes(Context context, AttributeSet attrs) {
        // Without attributes, the defaults applied in setUpViews stay in place.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.APGatewayGridView);

        // Each attribute group sits in its own try block, so one bad value is logged without
        // skipping the rest.
        try {
            setContentHeaderText(typedArray.getString(R.styleable.APGatewayGridView_contentHeaderText));
        } catch (Exception e) {
            APLog.e(APGatewayGridView.class.getSimpleName(), "Problem while analyzing header text attr: ", e);
        }

        try {
            setButtonWidth(typedArray.getDimensionPixelSize(R.styleable.APGatewayGridView_buttonWidth, 0));
        } catch (Exception e) {
            APLog.e(APGatewayGridView.class.getSimpleName(), "Problem while analyzing buttonWidth attr: ", e);
        }

        // Builds a new adapter from the XML styling, falling back per attribute to the same
        // defaults as setUpViews; it relies on recyclerView already being bound.
        try {
            setupAdapter(
                    typedArray.getInteger(R.styleable.APGatewayGridView_spanCount, 3),
                    typedArray.getColor(R.styleable.APGatewayGridView_cellStrokeColor, getDefaultGrayColor()),
                    typedArray.getColor(R.styleable.APGatewayGridView_cellStrokeSelectedColor, getDefaultTextColor()),
                    typedArray.getDimensionPixelSize(R.styleable.APGatewayGridView_cellRadius, 0),
                    typedArray.getDimensionPixelSize(R.styleable.APGatewayGridView_cellElevation, 0),
                    typedArray.getDimensionPixelSize(R.styleable.APGatewayGridView_cellMaxHeight, 0),
                    typedArray.getDrawable(R.styleable.APGatewayGridView_cellPlaceholder)
            );

        } catch (Exception e) {
            APLog.e(APGatewayGridView.class.getSimpleName(), "Problem while analyzing styles attrs: ", e);
        }

        // Reached even when the blocks above fail, since each one catches its own exception; the
        // TypedArray must not be used after this.
        typedArray.recycle();
    }

    public final void setupAdapter(int spanCount, int cellStrokeColor, int cellStrokeSelectedColor, int cellRadius, int cellElevation,
                              int cellMaxHeight, Drawable cellPlaceholder) {
        // A fresh adapter replaces any earlier one, so gateways passed to setData before this call
        // are not carried into it, and the selection starts over.
        gatewayAdapter = new GatewayGridAdapter(getContext(), cellStrokeColor, cellStrokeSelectedColor, cellRadius, cellElevation,
                cellMaxHeight, cellPlaceholder);
        // Links cell taps back to this view; without it the pay button would stay off.
        gatewayAdapter.gatewaySelectionListener = this::enablePayButton;
        gatewayAdapter.notifyDataSetChanged();
        // The span count is the number of columns; it lives only in the layout manager, not in the
        // adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // Tells the RecyclerView that its size does not depend on the adapter's contents, so data
        // changes can skip a relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(getContext().getResources().getInteger(R.integer.recycler_view_cache_size));
        recyclerView.setAdapter(gatewayAdapter);

        // Only in the layout editor is the adapter asked to show its preview data.
        if (isInEditMode()) {
            gatewayAdapter.showPreviewData();
        }
    }

    // region setters

    public void setSpanCount(int value) {
        // Swaps in a new grid layout manager; the adapter and its selection are kept.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), value));
    }

    public void setCellMaxHeight(int cellMaxHeight) {
        // The cell styling setters all follow the same pattern: change the adapter field, then
        // rebind every cell so the new value shows.
        gatewayAdapter.cellMaxHeight = cellMaxHeight;
        gatewayAdapter.notifyDataSetChanged();
    }

    public void setCellRadius(int cellRadius) {
        gatewayAdapter.cellRadius = cellRadius;
        gatewayAdapter.notifyDataSetChanged();
    }

    public void setCellElevation(int cellElevation) {
        gatewayAdapter.cellElevation = cellElevation;
        gatewayAdapter.notifyDataSetChanged();
    }

    public void setCellStrokeColor(int cellStrokeColor) {
        gatewayAdapter.cellStrokeColor = cellStrokeColor;
        gatewayAdapter.notifyDataSetChanged();
    }

    public void setCellStrokeSelectedColor(int cellStrokeSelectedColor) {
        gatewayAdapter.cellStrokeSelectedColor = cellStrokeSelectedColor;
        gatewayAdapter.notifyDataSetChanged();
    }

    public void setCellPlaceholder(Drawable cellPlaceholder) {
        gatewayAdapter.cellPlaceholder = cellPlaceholder;
        gatewayAdapter.notifyDataSetChanged();
    }

    public void setButtonWidth(int width) {
        setPayButtonWidth(width);
    }

    public void setData(List<APGateway> gateways) {
        // The list is stored by reference, not copied, so later changes to it show only after
        // another notifyDataSetChanged.
        gatewayAdapter.gateways = gateways;
        gatewayAdapter.notifyDataSetChanged();
    }

    // endregion
}
