/*
 * Wraps one SuperList of SpadeEntsValueDTO entries, bound to "__value", and moves it across an
 * Android Parcel. writeToParcel and the Parcel constructor must stay mirror images, and CREATOR is
 * what the framework uses to rebuild instances and arrays.
 */
package es.braratra.sdosproject.data.dto.onlive.spade;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.data.dto.SuperList;

import annotation.ApiField;

public class SpadeEntsDTO implements Parcelable {

    @ApiField("__value")
    private SuperList<SpadeEntsValueDTO> __value;

    public SpadeEntsDTO() {}

    public final SuperList<SpadeEntsValueDTO> getValue() {
        return __value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeParcelable(__value, flags);
    }

    public static final Creator<SpadeEntsDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new SpadeEntsDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new SpadeEntsDTO[size];
        }
    };

    public SpadeEntsDTO(final Parcel parcel) {
        // Reads the list back with SuperList's class loader so its element classes resolve; a null
        // list written earlier comes back as null.
        __value = parcel.readParcelable(SuperList.class.getClassLoader());
    }

}
