package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of a match summary, as SummaryCardsDTODeserializer reads it and SummaryCardsDTO
 * parcels it. No reader in the app takes a field of it.
 */
public class SummaryCardDTO implements Parcelable {

    public SummaryCardDTO() {
    }

    protected SummaryCardDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<SummaryCardDTO> CREATOR = new Creator<SummaryCardDTO>() {
        @Override
        public SummaryCardDTO createFromParcel(Parcel in) {
            return new SummaryCardDTO(in);
        }

        @Override
        public SummaryCardDTO[] newArray(int size) {
            return new SummaryCardDTO[size];
        }
    };
}
