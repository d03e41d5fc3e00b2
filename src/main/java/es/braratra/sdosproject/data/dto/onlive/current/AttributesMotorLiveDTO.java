/*
 * Holds one string, tipo, bound to the JSON key "tipo", and carries it across an Android Parcel.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class AttributesMotorLiveDTO implements Parcelable {

    //region VARIABLES
    @JsonKey("tipo")
    private String tipo = "";
    //endregion

    //region GETTERS
    public final String getTipo() {
        return tipo;
    }
    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the single readString in the Parcel constructor.
        dest.writeString(this.tipo);
    }

    public AttributesMotorLiveDTO(Parcel in) {
        // The Parcel constructor is the only one declared, and it overwrites the empty-string
        // default, so a null written earlier comes back as null.
        this.tipo = in.readString();
    }

    public static final Parcelable.Creator<AttributesMotorLiveDTO> CREATOR = new Parcelable.Creator<AttributesMotorLiveDTO>() {
        @Override
        public final AttributesMotorLiveDTO createFromParcel(Parcel source) {
            return new AttributesMotorLiveDTO(source);
        }

        @Override
        public final AttributesMotorLiveDTO[] newArray(int size) {
            return new AttributesMotorLiveDTO[size];
        }
    };
    //endregion

}
