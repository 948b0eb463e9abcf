/*
 * Carries the menu preview screen's one required argument, a parcelable model object, between a
 * Bundle and a typed wrapper. fromBundle and toBundle use the same key, so a bundle written by
 * toBundle reads back to an equal wrapper.
 */
package pl.garrofen.feature.menupreview.ui;

import android.os.Bundle;
import androidx.annotation.NonNull;

/**
 * The menu preview screen's navigation argument (res/navigation/order.xml), as safe-args would generate it.
 */
public final class MenuPreviewFragmentArgs {
    @NonNull
    private final pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs menuPreviewFragmentArgs;

    public MenuPreviewFragmentArgs(@NonNull pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs menuPreviewFragmentArgs) {
        this.menuPreviewFragmentArgs = menuPreviewFragmentArgs;
    }

    @NonNull
    public static MenuPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Unmarshalling a Parcelable needs a class loader that knows the app's classes; without it
        // getParcelable can fail to find the model class.
        bundle.setClassLoader(MenuPreviewFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null throw different IllegalArgumentExceptions, so
        // neither case yields a wrapper.
        if (!bundle.containsKey("menuPreviewFragmentArgs")) {
            throw new IllegalArgumentException("Required argument \"menuPreviewFragmentArgs\" is missing and does not have an android:defaultValue");
        }
        pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs value = bundle.getParcelable("menuPreviewFragmentArgs");
        if (value == null) {
            throw new IllegalArgumentException("Argument \"menuPreviewFragmentArgs\" is marked as non-null but was passed a null value.");
        }
        return new MenuPreviewFragmentArgs(value);
    }

    @NonNull
    public pl.garrofen.feature.menupreview.ui.model.MenuPreviewFragmentArgs getMenuPreviewFragmentArgs() {
        return menuPreviewFragmentArgs;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putParcelable("menuPreviewFragmentArgs", menuPreviewFragmentArgs);
        return result;
    }
}
