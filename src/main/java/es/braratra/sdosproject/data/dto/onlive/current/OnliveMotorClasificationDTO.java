/*
 * Parcels its data in two stages: GenericOnliveMotorClasificationDTO writes its own fields first,
 * then this class appends the clasification and desertion objects, each as a nested Parcelable.
 * Reading goes through the parent's Parcel constructor before the two nested reads, mirroring that
 * order.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

/**
 * DTO for Onlive motor clasification: adds clasification and desertion data to the generic
 * motor information.
 */
public class OnliveMotorClasificationDTO extends GenericOnliveMotorClasificationDTO {

    //region VARIABLES
    @JsonKey("clasificacion")
    private MotorClasificationDTO clasification;

    @JsonKey("abandono")
    private MotorLeavingDTO desertion;
    //endregion

    //region GETTERS
    public final MotorClasificationDTO getClasification() {
        return clasification;
    }

    public final MotorLeavingDTO getDesertion() {
        return desertion;
    }
    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written first because the Parcel constructor calls super(in)
        // before reading the two nested objects; changing the order would misalign every read
        // after it.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.clasification, flags);
        dest.writeParcelable(this.desertion, flags);
    }

    public OnliveMotorClasificationDTO(Parcel in) {
        super(in);
        // Either nested object comes back null if it was null when written.
        this.clasification = in.readParcelable(MotorClasificationDTO.class.getClassLoader());
        this.desertion = in.readParcelable(MotorLeavingDTO.class.getClassLoader());
    }

    public static final Creator<OnliveMotorClasificationDTO> CREATOR = new Creator<OnliveMotorClasificationDTO>() {
        @Override
        public final OnliveMotorClasificationDTO createFromParcel(Parcel source) {
            return new OnliveMotorClasificationDTO(source);
        }

        @Override
        public final OnliveMotorClasificationDTO[] newArray(int size) {
            return new OnliveMotorClasificationDTO[size];
        }
    };
    //endregion
}
