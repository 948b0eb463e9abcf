/*
 * Stand-in for Google Places (places 6.x is built for a newer Kotlin and needs an API key and Google's servers,
 * neither of which a Robolectric run has); only the members the app calls. Autocomplete answers from a small
 * built-in list of Polish cities and streets, matched by prefix.
 */
package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

/** One suggested place. */
public final class AutocompletePrediction {
    private final String primaryText;

    public AutocompletePrediction(String primaryText) {
        this.primaryText = primaryText;
    }

    /** The place's name (no styling applied in this stand-in). */
    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return primaryText;
    }
}
