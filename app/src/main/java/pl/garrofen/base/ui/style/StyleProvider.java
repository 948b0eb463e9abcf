package pl.garrofen.base.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;
import pl.garrofen.R;
import pl.garrofen.feature.sharedpreferences.AppPreferences;

/**
 * The catering's colours, applied to views: the main colour is the company's background colour from the
 * user panel, else the app's own.
 */
@Singleton
public class StyleProvider {

    private final Context context;
    private int mainColor;

    @Inject
    public StyleProvider(@ApplicationContext Context context, AppPreferences appPreferences) {
        this.context = context;
        Integer companyColor = appPreferences.getCompanyStorage().getBackgroundColor();
        mainColor = companyColor != null ? companyColor : ContextCompat.getColor(context, R.color.mainColor);
    }

    public int getMainColor() {
        return mainColor;
    }

    public void setMainColor(int mainColor) {
        this.mainColor = mainColor;
    }

    public int getDisabledViewTextColor() {
        return ContextCompat.getColor(context, R.color.disabledViewTextColor);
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
}
