/*
 * Stand-in for Google Places (places 6.x is built for a newer Kotlin and needs an API key and Google's servers,
 * neither of which a Robolectric run has); only the members the app calls. Autocomplete answers from a small
 * built-in list of Polish cities and streets, matched by prefix.
 */
package com.google.android.libraries.places.api.model;

/** What kind of place a prediction is. */
public enum TypeFilter {
    /**
     * Only two of the real enum's values.
     */
    CITIES, ADDRESS
}
