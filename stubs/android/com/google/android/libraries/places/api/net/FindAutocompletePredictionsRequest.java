/*
 * Stand-in for Google Places (places 6.x is built for a newer Kotlin and needs an API key and Google's servers,
 * neither of which a Robolectric run has); only the members the app calls. Autocomplete answers from a small
 * built-in list of Polish cities and streets, matched by prefix.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.TypeFilter;

/** A typed query, the country to look in and the kind of place wanted. */
public final class FindAutocompletePredictionsRequest {
    final String query;
    final String country;
    final TypeFilter typeFilter;

    private FindAutocompletePredictionsRequest(String query, String country, TypeFilter typeFilter) {
        this.query = query;
        this.country = country;
        this.typeFilter = typeFilter;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String query = "";
        private String country;
        private TypeFilter typeFilter;

        public Builder setQuery(String query) {
            this.query = query == null ? "" : query;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, country, typeFilter);
        }
    }
}
