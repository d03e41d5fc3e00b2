/*
 * Pairs an attributes object bound to "__attributes" with an OnLiveValuesDTO bound to "__value",
 * and parcels both as nested Parcelables; only the value has a getter.
 */
package es.braratra.sdosproject.data.dto.onlive.team;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class RegularPlayers implements Parcelable {

    @ApiField("__attributes")
    private CurrentMatchRegularPlayersAttributesDTO attributes;
    @ApiField("__value")
    private OnLiveValuesDTO value;

    public RegularPlayers() {}

    public final OnLiveValuesDTO getValue() {
        return value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Attributes are written before the value, and the Parcel constructor reads them in that
        // same order. Reading them in another order would pair each field with the other's data.
        parcel.writeParcelable(attributes, flags);
        parcel.writeParcelable(value, flags);
    }

    public static final Creator<RegularPlayers> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new RegularPlayers(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new RegularPlayers[size];
        }
    };

    public RegularPlayers(final Parcel parcel) {
        attributes = parcel.readParcelable(CurrentMatchRegularPlayersAttributesDTO.class.getClassLoader());
        value = parcel.readParcelable(OnLiveValuesDTO.class.getClassLoader());
    }

}
