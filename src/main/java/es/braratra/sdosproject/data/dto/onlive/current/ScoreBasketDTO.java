/*
 * Holds an Integer total and four strings c1 to c4, bound to JSON keys of the same names, and
 * carries them across an Android Parcel. No getters are declared, so the class's own methods give
 * no way to read these values.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

public class ScoreBasketDTO implements Parcelable {

    //region VARIABLES
    @JsonKey("total")
    private Integer total;

    @JsonKey("c1")
    private String c1;

    @JsonKey("c2")
    private String c2;

    @JsonKey("c3")
    private String c3;

    @JsonKey("c4")
    private String c4;
    //endregion

    //region CONSTRUCTORS
    public ScoreBasketDTO() {
    }

    //endregion

    //region METHODS
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // total uses writeValue so a null survives; the four strings follow in the fixed order c1
        // to c4, which the Parcel constructor matches exactly.
        dest.writeValue(this.total);
        dest.writeString(this.c1);
        dest.writeString(this.c2);
        dest.writeString(this.c3);
        dest.writeString(this.c4);
    }

    public ScoreBasketDTO(Parcel in) {
        // The cast relies on an Integer or null having been written first.
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.c1 = in.readString();
        this.c2 = in.readString();
        this.c3 = in.readString();
        this.c4 = in.readString();
    }

    public static final Creator<ScoreBasketDTO> CREATOR = new Creator<ScoreBasketDTO>() {
        @Override
        public final ScoreBasketDTO createFromParcel(Parcel source) {
            return new ScoreBasketDTO(source);
        }

        @Override
        public final ScoreBasketDTO[] newArray(int size) {
            return new ScoreBasketDTO[size];
        }
    };
    //endregion
}
