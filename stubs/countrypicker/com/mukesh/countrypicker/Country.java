// Stand-in for the country-picker-android library (not served): a country from java.util.Locale
// with its English name; every country's flag is the one placeholder drawable.
package com.mukesh.countrypicker;

public class Country {
    private final String name;

    Country(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return R.drawable.flag_placeholder;
    }
}
