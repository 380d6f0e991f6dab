/*
 * Stand-in for com.google.android.libraries.places.api.model.Place of the Google Places SDK (not
 * served by Maven Central). Only the members the app reads: address, coordinates and address
 * components. Parcelable, so it travels in the autocomplete result intent as the real one does.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Place implements Parcelable {

    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    /**
     * The real Place is abstract and is built through Place.builder(); this stub takes its three
     * fields in a public constructor instead.
     */
    public Place(String address, LatLng latLng, AddressComponents addressComponents) {
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);
        out.writeParcelable(latLng, flags);
        List<AddressComponent> list = addressComponents == null ? new ArrayList<>() : addressComponents.asList();
        // A count of -1 marks absent components, so createFromParcel restores null rather than an
        // empty AddressComponents.
        out.writeInt(addressComponents == null ? -1 : list.size());
        for (AddressComponent component : list) {
            out.writeString(component.getName());
            out.writeStringList(component.getTypes());
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String address = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            int size = in.readInt();
            List<AddressComponent> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String name = in.readString();
                List<String> types = new ArrayList<>();
                in.readStringList(types);
                list.add(new AddressComponent(name, types));
            }
            return new Place(address, latLng, size < 0 ? null : new AddressComponents(list));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
