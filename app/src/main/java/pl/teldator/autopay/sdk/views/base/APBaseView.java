/*
 * Base layout for the payment views. Every constructor runs setLayout, setUpViews and
 * setUpAttributes in that order, so a subclass inflates its layout, finds its child views and then
 * applies XML attributes. The regulation list is static, so all views share one copy, and only a
 * RegulationsTask may store it.
 */
package pl.teldator.autopay.sdk.views.base;

import payment.flow.RegulationsTask;
import app.http.conn.TlvUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.List;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.regulations.items.APRegulation;

public abstract class APBaseView extends LinearLayout {

    public static List<APRegulation> regulationList;

    abstract public void setLayout(Context context);

    abstract public void setUpViews();

    abstract public void setUpAttributes(Context context, AttributeSet attrs);

    public APBaseView(Context context) {
        super(context);
        // These abstract calls run inside the superclass constructor, before a subclass's own
        // field initializers have run, so implementations must not depend on those fields being
        // set.
        setLayout(context);
        setUpViews();
        setUpAttributes(context, null);
    }

    public APBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
        setUpViews();
        setUpAttributes(context, attrs);
    }

    public APBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(context);
        setUpViews();
        setUpAttributes(context, attrs);
    }

    public APBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayout(context);
        setUpViews();
        setUpAttributes(context, attrs);
    }

    // Only the regulations task may store the regulation list
    public static void saveRegulationList(Object object, List<APRegulation> list){

        // Only the type of the first argument is checked; any other caller gets a RuntimeException
        // and the stored list stays unchanged.
        if(!(object instanceof RegulationsTask)){
            throw new RuntimeException("You can't set regulations manually.");
        }

        regulationList = list;
    }

    public void hideView(View view) {
        if(view == null) return;

        view.setVisibility(View.GONE);
        // Alpha is reset to zero so that a later fade-in, such as the one in changeContentState,
        // starts from transparent.
        view.setAlpha(0f);
    }

    /**
     * Helper to obtain Activity from parent Views
     *
     * @return Activity view is currently being presented in
     */
    public Activity getActivity() {
        Context context = getContext();
        // Walks down the chain of wrapped contexts until it finds an Activity, and returns null
        // when the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    public int getDefaultGrayColor() {
        return ContextCompat.getColor(getContext(), TlvUtils.isDarkTheme(getContext()) ? R.color.ap_gray_dark : R.color.ap_gray);
    }

    public int getDefaultTextColor() {
        return ContextCompat.getColor(getContext(), TlvUtils.isDarkTheme(getContext()) ? android.R.color.white : android.R.color.black);
    }
}
