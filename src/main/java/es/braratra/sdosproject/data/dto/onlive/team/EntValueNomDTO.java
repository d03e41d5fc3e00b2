/*
 * Holds one string bound to "__value" and passes it through a Parcel with writeString and
 * readString; no getter is declared.
 */
package es.braratra.sdosproject.data.dto.onlive.team;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class EntValueNomDTO implements Parcelable {

    @ApiField("__value")
    private String __value;

    public EntValueNomDTO() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(__value);
    }

    public static final Creator<EntValueNomDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new EntValueNomDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new EntValueNomDTO[size];
        }
    };

    public EntValueNomDTO(final Parcel parcel) {
        // Reads the one string that writeToParcel wrote, and a null written value reads back as
        // null. Any added field would need to be read here at the same position where it is
        // written.
        __value = parcel.readString();
    }

}
