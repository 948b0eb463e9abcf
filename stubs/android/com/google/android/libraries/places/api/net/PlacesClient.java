/*
 * Stand-in for Google Places (places 6.x is built for a newer Kotlin and needs an API key and Google's servers,
 * neither of which a Robolectric run has); only the members the app calls. Autocomplete answers from a small
 * built-in list of Polish cities and streets, matched by prefix.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Answers autocomplete from the built-in list: cities by name prefix, streets by the words after the city. */
public final class PlacesClient {
    private static final String[] CITIES = {"Warszawa", "Piaseczno", "Pruszków", "Kraków", "Gdańsk", "Poznań", "Wrocław"};
    private static final String[] STREETS = {"Marszałkowska", "Puławska", "Kościuszki", "Mokotowska", "Nowy Świat", "Piękna"};

    /**
     * Answers at once from the fixed lists and ignores the country, unlike the real client, which
     * queries the Places service; an empty query lists every city, and "kraków pi" gives Piękna.
     */
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.query.trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        if (request.typeFilter == TypeFilter.ADDRESS) {
            for (String city : CITIES) {
                String prefix = city.toLowerCase(Locale.ROOT) + " ";
                if (!query.startsWith(prefix)) continue;
                String street = query.substring(prefix.length()).trim();
                for (String name : STREETS) {
                    if (!street.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(street)) found.add(new AutocompletePrediction(name));
                }
            }
        } else {
            for (String city : CITIES) {
                if (city.toLowerCase(Locale.ROOT).startsWith(query)) found.add(new AutocompletePrediction(city));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }
}
