/*
 * Combines a SuperList of OnLiveValuesAttributesValueDTO items under "__value" with an
 * OnliveEntDTO under "ent", and parcels both as nested Parcelables. Only the list has a getter;
 * entDTO is kept and parceled but not exposed.
 */
package es.braratra.sdosproject.data.dto.onlive.team;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.data.dto.SuperList;

import annotation.ApiField;

public class OnLiveValuesAttributesDTO implements Parcelable {

    @ApiField("__value")
    private SuperList<OnLiveValuesAttributesValueDTO> __value;
    @ApiField("ent")
    private OnliveEntDTO entDTO;

    public OnLiveValuesAttributesDTO() {}

    public final SuperList<OnLiveValuesAttributesValueDTO> getValue() {
        return __value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The list goes first and the ent object second. The Parcel constructor must read in
        // exactly this order because values come back by position.
        parcel.writeParcelable(__value, flags);
        parcel.writeParcelable(entDTO, flags);
    }

    public static final Creator<OnLiveValuesAttributesDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new OnLiveValuesAttributesDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new OnLiveValuesAttributesDTO[size];
        }
    };

    public OnLiveValuesAttributesDTO(final Parcel parcel) {
        __value = parcel.readParcelable(SuperList.class.getClassLoader());
        entDTO = parcel.readParcelable(OnliveEntDTO.class.getClassLoader());
    }

}
