/*
 * Carries a list of DataDTO items across an Android Parcel, writing them as a typed list and
 * rebuilding them with DataDTO.CREATOR. The getter creates an empty list on first use, so callers
 * never get null from it.
 */
package es.braratra.sdosproject.data.dto.frontpage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ScoreboardsSuperListDTO implements Parcelable {
    //region VARIABLES

    private ArrayList<DataDTO> scoreboardDTOs;

    //endregion

    //region CONSTRUCTOR
    public ScoreboardsSuperListDTO() {
    }
    //endregion

    //region GETTERS
    public final ArrayList<DataDTO> getScoreboardDTOs() {
        // A field left null by the no-argument constructor, by the setter, or by reading a null
        // list from a Parcel is swapped for an empty list here.
        if (scoreboardDTOs == null) {
            scoreboardDTOs = new ArrayList<>();
        }
        return scoreboardDTOs;
    }

    //endregion

    //region SETTERS

    public final void setScoreboardDTOs(ArrayList<DataDTO> scoreboardDTOs) {
        this.scoreboardDTOs = scoreboardDTOs;
    }

    //endregion

    //region METHODS

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.scoreboardDTOs);
    }

    public ScoreboardsSuperListDTO(Parcel in) {
        // A null list written by writeTypedList is read back as null, not as an empty list.
        this.scoreboardDTOs = in.createTypedArrayList(DataDTO.CREATOR);
    }

    public static final Creator<ScoreboardsSuperListDTO> CREATOR = new Creator<ScoreboardsSuperListDTO>() {
        @Override
        public final ScoreboardsSuperListDTO createFromParcel(Parcel source) {
            return new ScoreboardsSuperListDTO(source);
        }

        @Override
        public final ScoreboardsSuperListDTO[] newArray(int size) {
            return new ScoreboardsSuperListDTO[size];
        }
    };

    //endregion
}
