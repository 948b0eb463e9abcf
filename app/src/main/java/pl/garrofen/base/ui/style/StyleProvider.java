package pl.garrofen.base.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.willy.ratingbar.ScaleRatingBar;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;
import pl.garrofen.R;
import pl.garrofen.base.ui.view.CustomToolbar;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

/**
 * The catering's colours, applied to views: the main colour is the company's background colour from the
 * user panel, else the app's own.
 */
@Singleton
public class StyleProvider {

    private final Context context;
    private int mainColor;
    private final int foregroundColor;

    @Inject
    public StyleProvider(@ApplicationContext Context context, AppPreferences appPreferences) {
        this.context = context;
        Integer companyColor = appPreferences.getCompanyStorage().getBackgroundColor();
        mainColor = companyColor != null ? companyColor : ContextCompat.getColor(context, R.color.mainColor);
        Integer companyFontColor = appPreferences.getCompanyStorage().getFontColor();
        foregroundColor = companyFontColor != null ? companyFontColor : ContextCompat.getColor(context, R.color.foregroundColor);
    }

    public int getMainColor() {
        return mainColor;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    /** A round background in the main colour, behind a large icon. */
    public void styleLargeIcon(RelativeLayout iconBackground) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(mainColor);
        iconBackground.setBackground(circle);
    }

    /** The checked item in the main colour, the others in the default text colour. */
    public void styleBottomNavigation(BottomNavigationView bottomNavigation) {
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{mainColor, ContextCompat.getColor(context, R.color.defaultTextColor)});
        bottomNavigation.setItemIconTintList(colors);
        bottomNavigation.setItemTextColor(colors);
    }

    /** The colour of text and icons drawn on the main colour: the company's font colour, else the app's own. */
    public int getForegroundColor() {
        return foregroundColor;
    }

    public int getDisabledViewBackgroundColor() {
        return ContextCompat.getColor(context, R.color.disabledViewBackgroundColor);
    }

    public int getDisabledViewTextColor() {
        return ContextCompat.getColor(context, R.color.disabledViewTextColor);
    }

    /** The background of the info boxes under disclaimers. */
    public int getDisclaimerColor() {
        return ContextCompat.getColor(context, R.color.disclaimerColor);
    }

    /** The drawable with its outline (a shape) or its whole body (any other drawable) in the main colour. */
    public Drawable styledDrawable(@DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setStroke(
                    context.getResources().getDimensionPixelSize(R.dimen.styled_stroke_width), mainColor);
        } else {
            drawable.setTint(mainColor);
        }
        return drawable;
    }

    public void styleTextViewWithMainColor(TextView textView) {
        textView.setTextColor(mainColor);
    }

    public void styleTextViewWithTextColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.defaultTextColor));
    }

    public void styleDrawableWithTextColor(ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.defaultTextColor));
    }

    public void styleDrawableWithColor(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    public void styleDrawableWithMainColor(ImageView imageView) {
        imageView.setColorFilter(mainColor);
    }

    /** The view's background tinted with the main colour. */
    public void styleBackgroundTint(View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(mainColor));
    }

    /** A filled button in the main colour. */
    public void styleButtonColor(MaterialButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(mainColor));
        button.setTextColor(foregroundColor);
    }

    /** A filled button in the main colour while enabled, greyed out while disabled. */
    /** A plain button filled with the main colour. */
    public void styleButtonColor(android.widget.Button button) {
        button.setBackgroundTintList(ColorStateList.valueOf(mainColor));
    }

    public void styleButtonColorState(MaterialButton button) {
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}};
        button.setBackgroundTintList(new ColorStateList(states,
                new int[]{mainColor, getDisabledViewBackgroundColor()}));
        button.setTextColor(new ColorStateList(states, new int[]{foregroundColor, getDisabledViewTextColor()}));
    }

    /** The same for a plain button (the payment SDK's). */
    public void styleButtonColorState(android.widget.Button button) {
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}};
        button.setBackgroundTintList(new ColorStateList(states,
                new int[]{mainColor, getDisabledViewBackgroundColor()}));
        button.setTextColor(new ColorStateList(states, new int[]{foregroundColor, getDisabledViewTextColor()}));
    }

    public void styleRatingBar(ScaleRatingBar ratingBar) {
        ratingBar.setProgressTintList(ColorStateList.valueOf(mainColor));
    }

    /** A radio button checked in the main colour. */
    public void styleRadioButton(android.widget.RadioButton radioButton) {
        radioButton.setButtonTintList(ColorStateList.valueOf(mainColor));
    }

    /** A checkbox ticked in the main colour. */
    public void styleCheckBox(CheckBox checkBox) {
        checkBox.setButtonTintList(ColorStateList.valueOf(mainColor));
    }

    /** A web view's background in the page colour (delivery info boxes). */
    public void styleWebViewBackgroundColor(android.view.View webView) {
        webView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    /** A checkbox in the main colour while enabled, greyed out while disabled. */
    public void styleCheckBoxByEnabled(CheckBox checkBox) {
        checkBox.setButtonTintList(ColorStateList.valueOf(checkBox.isEnabled() ? mainColor : getDisabledViewTextColor()));
    }

    /** The text view's background in the main colour (a filled label or text button). */
    public void styleTextViewBackgroundColor(TextView textView) {
        textView.setBackgroundColor(mainColor);
    }

    /** Sets the compound drawables (left, top, right, bottom) with [drawable] tinted in the text colour. */
    public void styleTextViewDrawableWithTextColor(Drawable drawable, TextView textView, Drawable left, Drawable top,
                                                   Drawable right, Drawable bottom) {
        drawable.mutate().setTint(ContextCompat.getColor(context, R.color.defaultTextColor));
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void styleProgressBar(ProgressBar progressBar) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(mainColor));
    }

    public void styleSpinner(Spinner spinner) {
        spinner.setBackgroundTintList(ColorStateList.valueOf(mainColor));
    }

    /** The selected tab's text and indicator in the main colour. */
    public void styleTabLayout(TabLayout tabLayout) {
        tabLayout.setSelectedTabIndicatorColor(mainColor);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.defaultTextColor), mainColor);
    }

    public void styleToolbar(CustomToolbar toolbar) {
        toolbar.setBackgroundColor(mainColor);
    }

    /** A form field's outline and hint in the main colour. */
    public void styleTextInputLayout(com.google.android.material.textfield.TextInputLayout inputLayout) {
        inputLayout.setBoxStrokeColor(mainColor);
        inputLayout.setHintTextColor(ColorStateList.valueOf(mainColor));
    }

    /** A spinner on a white background. */
    public void styleSpinnerWhiteBackground(android.widget.Spinner spinner) {
        spinner.setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE));
    }

    /** A shown dialog's buttons in the main colour. */
    public void styleAlertDialog(androidx.appcompat.app.AlertDialog dialog) {
        for (int which : new int[]{androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE, androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which) != null) dialog.getButton(which).setTextColor(mainColor);
        }
    }
}
