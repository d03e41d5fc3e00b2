/*
 * Adds hint, footer, badge and link strings to a match entry and parcels them after everything
 * MatchItem writes. CREATOR lets the MatchItem parcel constructor consume the base fields, then
 * reads the four strings in the order writeToParcel wrote them.
 */
package app.model.items;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class ExtendedMatchItem extends MatchItem {
    public static final Parcelable.Creator<ExtendedMatchItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ExtendedMatchItem extendedMatchItem = new ExtendedMatchItem(parcel);
            extendedMatchItem.hint = parcel.readString();
            extendedMatchItem.footer = parcel.readString();
            extendedMatchItem.badge = parcel.readString();
            extendedMatchItem.link = parcel.readString();
            return extendedMatchItem;
        }

        @Override
        public final Object[] newArray(int i) {
            return new ExtendedMatchItem[i];
        }
    };
    /**
     * MatchItem's final equals and hashCode never look at these four strings, so two items
     * differing only here are equal.
     */
    public String badge;
    public String footer;
    public String hint;
    public String link;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Base fields go first because the reader consumes them inside the MatchItem constructor
        // before reading these.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.hint);
        parcel.writeString(this.footer);
        parcel.writeString(this.badge);
        parcel.writeString(this.link);
    }

    public ExtendedMatchItem(Parcel parcel) {
        super(parcel);
    }

    public ExtendedMatchItem(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }
}
