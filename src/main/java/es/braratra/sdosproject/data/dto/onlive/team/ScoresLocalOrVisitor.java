/*
 * Pairs a ScoresLocalOrVisitorAttributesDTO under "__attributes" with an OnLiveValuesDTO under
 * "__value" and parcels both. Neither field has a getter, so the values are reached here only
 * through parceling.
 */
package es.braratra.sdosproject.data.dto.onlive.team;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.ApiField;

public class ScoresLocalOrVisitor implements Parcelable {

    @ApiField("__attributes")
    private ScoresLocalOrVisitorAttributesDTO __attributes;
    @ApiField("__value")
    private OnLiveValuesDTO __value;

    public ScoresLocalOrVisitor() {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeParcelable(__attributes, flags);
        parcel.writeParcelable(__value, flags);
    }

    public static final Creator<ScoresLocalOrVisitor> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(final Parcel parcel) {
            return new ScoresLocalOrVisitor(parcel);
        }

        @Override
        public final Object[] newArray(final int size) {
            return new ScoresLocalOrVisitor[size];
        }
    };

    public ScoresLocalOrVisitor(final Parcel parcel) {
        // Reads attributes then value, matching the write order in writeToParcel. Each read uses
        // the class loader of the field's own type so that nested classes can be found.
        __attributes = parcel.readParcelable(ScoresLocalOrVisitorAttributesDTO.class.getClassLoader());
        __value = parcel.readParcelable(OnLiveValuesDTO.class.getClassLoader());
    }

}
