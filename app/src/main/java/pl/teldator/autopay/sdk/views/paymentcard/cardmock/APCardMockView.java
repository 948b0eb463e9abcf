/*
 * Paints a rounded, shadowed rectangle used as the body of a card mock-up. The fill color comes
 * from backgroundColorRes: the constructors build the first drawable from its default.
 * setBackground(int) stores a new color resource, then fades the view in while rebuilding the
 * drawable from it. buildCardDrawable assembles the shape, padding, shadow and outer inset anew on
 * each call.
 */
package pl.teldator.autopay.sdk.views.paymentcard.cardmock;

import app.http.conn.TlvUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import pl.teldator.autopay.sdk.R;

/**
 * Element that draws rounded rectangle that mocks colors and look of credit/debit card.
 */
@SuppressLint("ViewConstructor")
@SuppressWarnings("WeakerAccess")
public final class APCardMockView extends LinearLayout {

    /**
     * Field initializers run before the constructor body, so initBackground already sees this
     * unknown-card default.
     */
    public int backgroundColorRes = R.color.ap_card_unknown;

    public APCardMockView(Context context) {
        super(context);
        initBackground();
    }

    public APCardMockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public APCardMockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    public APCardMockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBackground();
    }

    /**
     * Initial drawable background with drawable based on card type.
     */
    public final void initBackground() {
        setBackground(buildCardDrawable());
    }

    /**
     * Animate background color change.
     */
    public void setBackground(@ColorRes int colorRes) {
        if (getContext() == null) {
            return;
        }

        // Skipping an unchanged color avoids replaying the fade when the same card type is set
        // again.
        if (backgroundColorRes == colorRes) {
            return;
        }

        // Must be stored before the animation starts, because the listener rebuilds the drawable
        // from this field.
        backgroundColorRes = colorRes;

        // Fades the whole view from transparent to opaque over one second, with the new color
        // applied when the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 0, 1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Calls View's Drawable overload of setBackground with a drawable rebuilt from the
                // newly stored color.
                setBackground(drawableOf(APCardMockView.this));
            }
        });

        animator.setDuration(1000);
        animator.start();
    }


    /**
     * Build rounded corner rectangle background
     */
    public final Drawable buildCardDrawable() {
        if (getContext() == null) {
            return null;
        }

        float borderRadius = getContext().getResources().getDimension(R.dimen.ap_card_radius);
        int elevation = (int) getContext().getResources().getDimension(R.dimen.ap_card_elevation);

        final int shadowColor = ContextCompat.getColor(getContext(), getShadowColor());
        final int color = ContextCompat.getColor(getContext(), backgroundColorRes);


        // Eight values, an x and a y radius for each of the four corners, all equal here.
        float[] outerRadii = new float[]{borderRadius, borderRadius, borderRadius, borderRadius,
                borderRadius, borderRadius, borderRadius, borderRadius};

        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setShadowLayer(borderRadius, 0, 0, 0);


        Rect inset = new Rect();
        inset.left = elevation;
        inset.right = elevation;
        inset.top = elevation;
        // The extra bottom padding leaves room below the shape; for example, elevation 4px gives
        // padding of 4, 4, 4 and 8.
        inset.bottom = 2 * elevation;

        ShapeDrawable shape = new ShapeDrawable();
        shape.setPadding(inset);

        // Apply the background color
        shape.getPaint().setColor(color);
        // Apply the background shadow
        shape.getPaint().setShadowLayer(borderRadius / 8, 0, 1, shadowColor);
        // A software layer is set with the shape's paint so its shadow layer is drawn; for
        // example, a 16px corner radius gives a 2px blur offset 1px down.
        setLayerType(LAYER_TYPE_SOFTWARE, shape.getPaint());

        // Apply the rounded corners
        shape.setShape(new RoundRectShape(outerRadii, null, null));

        // Create bordered drawable
        LayerDrawable box = new LayerDrawable(new Drawable[]{shape});
        // Shrinks the shape by twice the elevation on every side, for example 8px when the
        // elevation is 4px, leaving space around it for the shadow.
        box.setLayerInset(
                0, 2 * elevation,
                2 * elevation,
                2 * elevation,
                2 * elevation);

        return box;
    }

    /**
     * Static wrapper that builds a fresh drawable from the given view's current
     * backgroundColorRes.
     */
    public static Drawable drawableOf(APCardMockView view) {
        return view.buildCardDrawable();
    }

    private @ColorRes
    int getShadowColor() {
        return TlvUtils.isDarkTheme(getContext()) ?
                R.color.ap_card_shadow_dark : R.color.ap_card_shadow;
    }
}
