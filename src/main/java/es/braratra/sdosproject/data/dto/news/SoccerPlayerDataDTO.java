/*
 * Immutable value holding a number, name and description as strings, built only from a Parcel.
 * equals and hashCode both use all three fields with null-safe comparisons, so two instances read
 * from equal parcels compare equal and hash alike.
 */
package es.braratra.sdosproject.data.dto.news;

import android.os.Parcel;
import android.os.Parcelable;

public class SoccerPlayerDataDTO implements Parcelable {


    private final String number;
    private final String name;
    private final String description;

    /**
     * Fields are final and there is no other constructor, so this read order (number, name,
     * description) is the only way values get in and must match writeToParcel.
     */
    public SoccerPlayerDataDTO(Parcel in) {
        number = in.readString();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SoccerPlayerDataDTO)) return false;

        SoccerPlayerDataDTO that = (SoccerPlayerDataDTO) o;

        // Two nulls count as equal; a null on only one side makes the objects unequal.
        if (number != null ? !number.equals(that.number) : that.number != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public final int hashCode() {
        // Example: with number "7" and the other two null, result is 55, then 31 × 55 = 1705, then
        // 31 × 1705 = 52855.
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(description);
    }

    public static final Creator<SoccerPlayerDataDTO> CREATOR = new Creator<SoccerPlayerDataDTO>() {
        @Override
        public final SoccerPlayerDataDTO createFromParcel(Parcel in) {
            return new SoccerPlayerDataDTO(in);
        }

        @Override
        public final SoccerPlayerDataDTO[] newArray(int size) {
            return new SoccerPlayerDataDTO[size];
        }
    };
}
