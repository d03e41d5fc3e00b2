/*
 * Wraps a list of SummaryCardDTO items and carries it across an Android Parcel as a typed list.
 * CREATOR builds an instance with the int constructor and then fills the list through
 * SummaryCardDTO.CREATOR.
 */
package es.braratra.sdosproject.data.dto.onlive.current;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SummaryCardsDTO implements Parcelable{
    //region VARIABLES
    List<SummaryCardDTO> summaryCardsDTOs;
    //endregion

    //region CONSTRUCTORS
    public SummaryCardsDTO()
    {

    }

    // Used by the parcel creator, which fills in the list.
    public SummaryCardsDTO(int i)
    {

    }
    //endregion

    //region GETTERS
    public final List<SummaryCardDTO> getSummaryCardsDTOs()
    {
        // Returns null after either constructor until the list is set or read from a Parcel.
        return summaryCardsDTOs;
    }
    //endregion

    //region SETTERS
    public final void setSummaryCardsDTOs(ArrayList summaryCardsDTOs)
    {
        // Takes a raw ArrayList, so element types are not checked when it is stored.
        this.summaryCardsDTOs = summaryCardsDTOs;
    }


    //endregion

    //region METHODS

    public static final Creator<SummaryCardsDTO> CREATOR = new Creator<SummaryCardsDTO>() {
        @Override
        public final SummaryCardsDTO createFromParcel(Parcel in) {
            SummaryCardsDTO summaryCards = new SummaryCardsDTO(0);
            // A list written as null comes back as null, and an empty list comes back as an empty
            // ArrayList.
            summaryCards.summaryCardsDTOs = in.createTypedArrayList(SummaryCardDTO.CREATOR);
            return summaryCards;
        }

        @Override
        public final SummaryCardsDTO[] newArray(int size) {
            return new SummaryCardsDTO[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.summaryCardsDTOs);
    }
    //endregion


}
