// Stand-in for the country-picker-android library (not served): looks countries up by English
// name among java.util.Locale's ISO countries. The app never opens the picker's dialog, so none
// is made, and the context and listener the builder takes (used only by that dialog) are unused.
package com.mukesh.countrypicker;

import android.content.Context;

import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
    private static List<Country> countries;

    private static synchronized List<Country> allCountries() {
        if (countries == null) {
            countries = new ArrayList<>();
            for (String code : Locale.getISOCountries()) {
                countries.add(new Country(new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
            }
        }
        return countries;
    }

    /**
     * Returns null when no country has that name.
     */
    public Country getCountryByName(String countryName) {
        for (Country country : allCountries()) {
            if (country.getName().equals(countryName)) {
                return country;
            }
        }
        return null;
    }

    public static class Builder {

        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker();
        }
    }
}
