/*
 * Holds a name and a second string, formalized, bound to the JSON keys "nombre" and "normalizado",
 * and carries both across an Android Parcel. Only name has a setter; formalized is assigned only
 * by the Parcel constructor or by code outside this class.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class InfoOnLiveEntityDTO implements Parcelable {

    //region VARIABLES

    @JsonKey("nombre")
    private String name;

    @JsonKey("normalizado")
    private String formalized;
    //endregion

    //region CONSTRUCTORS
    public InfoOnLiveEntityDTO() {
    }
    //endregion

    //region GETTERS

    public final String getFormalized() {
        return formalized;
    }

    public final String getName() {
        return name;
    }
    //endregion

    //region SETTERS

    public final void setName(String name) {
        this.name = name;
    }
    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // name goes first and formalized second, and the Parcel constructor reads them in that
        // order.
        dest.writeString(this.name);
        dest.writeString(this.formalized);
    }

    public InfoOnLiveEntityDTO(Parcel in) {
        this.name = in.readString();
        this.formalized = in.readString();
    }

    public static final Creator<InfoOnLiveEntityDTO> CREATOR = new Creator<InfoOnLiveEntityDTO>() {
        @Override
        public final InfoOnLiveEntityDTO createFromParcel(Parcel source) {
            return new InfoOnLiveEntityDTO(source);
        }

        @Override
        public final InfoOnLiveEntityDTO[] newArray(int size) {
            return new InfoOnLiveEntityDTO[size];
        }
    };
    //endregion
}
