/*
 * Carries a list of DasValueDTO entries bound to "cambio" through a Parcel, using writeList and
 * readList rather than a typed parcelable list.
 */
package es.braratra.sdosproject.data.dto.onlive.team;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import annotation.ApiField;

public class DasDTO implements Parcelable {

    @ApiField("cambio")
    private List<DasValueDTO> swap;

    public DasDTO() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeList(swap);
    }

    public static final Creator<DasDTO> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new DasDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new DasDTO[size];
        }

    };

    public DasDTO(final Parcel parcel) {
        // readList appends into an existing list, so a fresh ArrayList has to be created first;
        // its elements are rebuilt with DasValueDTO's class loader.
        swap = new ArrayList<>();
        parcel.readList(swap, DasValueDTO.class.getClassLoader());
    }

}
