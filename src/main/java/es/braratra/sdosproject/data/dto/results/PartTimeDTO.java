/*
 * Holds four strings bound to "nombre", "tipo", "val" and "parte_actual". It gives value equality
 * with a matching hash, and parcels all four fields in a fixed order.
 */
package es.braratra.sdosproject.data.dto.results;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class PartTimeDTO implements Parcelable {

    /**
     * Fields start as empty strings under the no-argument constructor. The Parcel constructor
     * overwrites them and can leave any of them null, which is why equals and hashCode check for
     * null.
     */
    @ApiField("nombre")
    private String name = "";
    @ApiField("tipo")
    private String type = "";
    @ApiField("val")
    private String val = "";
    @ApiField("parte_actual")
    private String currentPart = "";

    public PartTimeDTO() {}

    public final String getCurrentPart() {
        return currentPart;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Equal only to another object of exactly this class whose four fields match pairwise, with
     * two nulls counting as equal. Because getClass is compared rather than instanceof, a subclass
     * instance never equals a PartTimeDTO.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && getClass() == other.getClass()) {
            final PartTimeDTO that = (PartTimeDTO) other;
            if (name == null ? that.name != null : !name.equals(that.name)) {
                return false;
            } else if (type == null ? that.type != null : !type.equals(that.type)) {
                return false;
            } else if (val == null ? that.val != null : !val.equals(that.val)) {
                return false;
            } else {
                return currentPart == null ? that.currentPart == null : currentPart.equals(that.currentPart);
            }
        } else {
            return false;
        }
    }

    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        // Builds ((h(name)*31 + h(type))*31 + h(val))*31 + h(currentPart), with null counting as 0
        // and int overflow wrapping. For example, name "a" (hash 97) with the other fields ""
        // gives 97*31*31*31 = 2889727, so equal objects get equal hashes.
        int hashCode = 0;
        if (name != null) {
            hashCode = name.hashCode();
        }
        int integerReference = hashCode * 31;
        String fieldValue = type;
        if (type != null) {
            hashCode = fieldValue.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += integerReference;
        integerReference = hashCode * 31;
        fieldValue = val;
        if (val != null) {
            hashCode = fieldValue.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += integerReference;
        integerReference = hashCode * 31;
        if (currentPart != null) {
            hashCode = currentPart.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode + integerReference;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Written in the order name, type, val, currentPart, which the Parcel constructor reads
        // back one for one.
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeString(val);
        parcel.writeString(currentPart);
    }

    public static final Creator<PartTimeDTO> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new PartTimeDTO(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new PartTimeDTO[size];
        }
    };

    public PartTimeDTO(final Parcel parcel) {
        name = parcel.readString();
        type = parcel.readString();
        val = parcel.readString();
        currentPart = parcel.readString();
    }

    public final String getType() {
        return type;
    }

    public final String getVal() {
        return val;
    }

}
