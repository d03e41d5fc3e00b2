/*
 * Holds a single string, estado, bound to the JSON key "estado", and carries it across an Android
 * Parcel.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class InfoMatchParentDTO implements Parcelable {

    //region VARIABLES
    @JsonKey("estado")
    private String estado;
    //endregion

    //region CONSTRUCTORS
    public InfoMatchParentDTO() {
    }
    //endregion

    //region GETTERS
    public final String getEstado() {
        return estado;
    }
    //endregion

    //region METHODS
    @Override
    public int describeContents() {
        // Unlike the final overrides in the sibling DTOs, describeContents and writeToParcel here
        // are not final, so a subclass may override them. A subclass that writes more fields has
        // to keep the parent's string first on both the write and the read side.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.estado);
    }

    public InfoMatchParentDTO(Parcel in) {
        this.estado = in.readString();
    }

    public static final Creator<InfoMatchParentDTO> CREATOR = new Creator<InfoMatchParentDTO>() {
        @Override
        public final InfoMatchParentDTO createFromParcel(Parcel source) {
            return new InfoMatchParentDTO(source);
        }

        @Override
        public final InfoMatchParentDTO[] newArray(int size) {
            return new InfoMatchParentDTO[size];
        }
    };
    //endregion
}
