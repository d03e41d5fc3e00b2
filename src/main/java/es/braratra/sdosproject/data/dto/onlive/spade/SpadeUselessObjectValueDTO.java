/*
 * Holds one string bound to "__value" and carries it through a Parcel, writing it in writeToParcel
 * and reading it back in the Parcel constructor.
 */
package es.braratra.sdosproject.data.dto.onlive.spade;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class SpadeUselessObjectValueDTO implements Parcelable {

    @ApiField("__value")
    private String __value;

    /**
     * The value stays null until mapping or parceling fills it, since the field has no
     * initializer.
     */
    public SpadeUselessObjectValueDTO() {}

    public final String getValue() {
        return __value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(__value);
    }

    public static final Creator<SpadeUselessObjectValueDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new SpadeUselessObjectValueDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new SpadeUselessObjectValueDTO[size];
        }
    };

    public SpadeUselessObjectValueDTO(final Parcel parcel) {
        // readString returns null where a null string was written, so a null value survives the
        // round trip.
        __value = parcel.readString();
    }

}
