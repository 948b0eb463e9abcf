/*
 * Stand-in for Google Places (places 6.x is built for a newer Kotlin and needs an API key and Google's servers,
 * neither of which a Robolectric run has); only the members the app calls. Autocomplete answers from a small
 * built-in list of Polish cities and streets, matched by prefix.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

/** The suggestions for a request. */
public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
