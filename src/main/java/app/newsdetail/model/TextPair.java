/*
 * Two public strings that can be passed between Android components as a Parcelable. writeToParcel
 * writes first and then second, and CREATOR reads them back in the same order into an empty
 * instance.
 */
package app.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextPair implements Parcelable {

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Empty pair that CREATOR fills after construction.
     */
    public TextPair() {}

    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TextPair> CREATOR = new Parcelable.Creator<TextPair>() {
        @Override
        public TextPair createFromParcel(Parcel source) {
            // Reads in the order writeToParcel writes; swapping the two reads would exchange first
            // and second. Null strings come back as null.
            TextPair dto = new TextPair();
            dto.first = source.readString();
            dto.second = source.readString();
            return dto;
        }

        @Override
        public TextPair[] newArray(int size) {
            return new TextPair[size];
        }
    };
}
