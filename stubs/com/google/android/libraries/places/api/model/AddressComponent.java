/*
 * Stand-in for com.google.android.libraries.places.api.model.AddressComponent of the Google Places
 * SDK (not served by Maven Central). Only the members the app calls: the component's name and its
 * types ("locality", "administrative_area_level_1", ...).
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponent {

    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
