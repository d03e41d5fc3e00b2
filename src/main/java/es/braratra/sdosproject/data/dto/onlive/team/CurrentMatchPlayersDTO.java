/*
 * Pairs the two player groups bound to "local" and "visitante" and parcels both. Each side is a
 * nested Parcelable, written and read in turn.
 */
package es.braratra.sdosproject.data.dto.onlive.team;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class CurrentMatchPlayersDTO implements Parcelable {

    @ApiField("local")
    private CurrentMatchLocalOrVisitorPlayersDTO local;
    @ApiField("visitante")
    private CurrentMatchLocalOrVisitorPlayersDTO visitor;

    public CurrentMatchPlayersDTO() {}

    public final CurrentMatchLocalOrVisitorPlayersDTO getLocal() {
        return local;
    }

    public final CurrentMatchLocalOrVisitorPlayersDTO getVisitor() {
        return visitor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // local is written before visitor, and the Parcel constructor reads in that same order.
        // Both fields share one type, so swapping the order on only one side would silently put
        // each group in the other's field.
        parcel.writeParcelable(local, flags);
        parcel.writeParcelable(visitor, flags);
    }

    public static final Creator<CurrentMatchPlayersDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new CurrentMatchPlayersDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new CurrentMatchPlayersDTO[size];
        }
    };

    public CurrentMatchPlayersDTO(final Parcel parcel) {
        // Both reads use CurrentMatchLocalOrVisitorPlayersDTO's class loader because each slot
        // holds that type; a side written as null reads back as null.
        local = parcel.readParcelable(CurrentMatchLocalOrVisitorPlayersDTO.class.getClassLoader());
        visitor = parcel.readParcelable(CurrentMatchLocalOrVisitorPlayersDTO.class.getClassLoader());
    }

}
