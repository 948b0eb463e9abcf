/*
 * A LinearLayout holding one wrap-content ImageView; both constructors build it the same way
 * through init. The image and the content description come from resources of the same name,
 * ap_operators_and_certs. Screen readers therefore announce the strip instead of skipping it.
 */
package pl.teldator.autopay.sdk.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pl.teldator.autopay.sdk.R;

/** The strip with the payment operators' and certificates' marks, shown under a payment view ({@link #a}). */
public class APOperatorsAndCertsView extends LinearLayout {

    /**
     * Public and assigned in every constructor, so the hosting code can reach the image right
     * after construction.
     */
    public ImageView a;

    public APOperatorsAndCertsView(Context context) {
        super(context);
        init(context);
    }

    public APOperatorsAndCertsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        a = new ImageView(context);
        a.setImageResource(R.drawable.ap_operators_and_certs);
        a.setContentDescription(context.getString(R.string.ap_operators_and_certs));
        addView(a, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
