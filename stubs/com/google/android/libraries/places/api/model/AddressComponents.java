/*
 * Stand-in for com.google.android.libraries.places.api.model.AddressComponents of the Google
 * Places SDK (not served by Maven Central). Only the member the app calls: the components as a list.
 */
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {

    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
