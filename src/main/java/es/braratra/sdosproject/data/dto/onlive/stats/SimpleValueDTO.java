/*
 * Parcelable holder for a single string bound to "__value", though the Java field is named value.
 * writeToParcel and the Parcel constructor move that one string, and CREATOR rebuilds instances
 * and arrays.
 */
package es.braratra.sdosproject.data.dto.onlive.stats;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class SimpleValueDTO implements Parcelable {

    @ApiField("__value")
    private String value;

    public SimpleValueDTO() {}

    public final String getValue() {
        return value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(value);
    }

    /**
     * Returns typed instances through a raw Creator, so createFromParcel and newArray are declared
     * with Object.
     */
    public static final Creator<SimpleValueDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new SimpleValueDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new SimpleValueDTO[size];
        }
    };

    public SimpleValueDTO(final Parcel parcel) {
        value = parcel.readString();
    }

}
