/*
 * Stands in for the Lokalise SDK's LokaliseContextWrapper (com.lokalise.android:sdk, not served): without the
 * remote translations the app's own string resources are used, so the context is returned as it is.
 */
package com.lokalise.sdk;

import android.content.Context;

public final class LokaliseContextWrapper {
    private LokaliseContextWrapper() {
    }

    public static Context wrap(Context context) {
        return context;
    }
}
