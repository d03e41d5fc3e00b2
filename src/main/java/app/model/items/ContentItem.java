/*
 * Carries a content entry with title, position, subtitle, image address, selection flag, code and
 * description, and moves it across Android parcels. writeToParcel lets the superclass write first
 * and then adds these seven fields; CREATOR builds the item through the parcel constructor, which
 * lets the superclass read its part, and then reads the seven fields back in the same order.
 * getDate returns the subtitle, so a date lookup on this entry yields that text.
 */
package app.model.items;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

import app.newsdetail.model.NewsVO;

public final class ContentItem extends NewsVO {
    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ContentItem contentItem = new ContentItem(parcel);
            // Each read here mirrors one write in writeToParcel; moving either side alone shifts
            // every later value onto the wrong field.
            contentItem.title = parcel.readString();
            contentItem.position = parcel.readInt();
            contentItem.subtitle = parcel.readString();
            contentItem.imageUrl = parcel.readString();
            // readValue pairs with writeValue, so a null selected comes back as null rather than
            // false.
            contentItem.selected = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
            contentItem.code = parcel.readString();
            contentItem.description = parcel.readString();
            return contentItem;
        }

        @Override
        public final Object[] newArray(int i) {
            return new ContentItem[i];
        }
    };
    public String code;
    public String description;
    public String imageUrl;
    public int position;
    public Boolean selected;
    public String subtitle;
    public String title;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getDate() {
        return this.subtitle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.title);
        parcel.writeInt(this.position);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.imageUrl);
        parcel.writeValue(this.selected);
        parcel.writeString(this.code);
        parcel.writeString(this.description);
    }

    @Override
    public final NewsVO setDate(String str) {
        throw null;
    }

    public ContentItem(Parcel parcel) {
        super(parcel);
    }

    public ContentItem(NewsViewTypeEnum newsViewTypeEnum) {
        super(newsViewTypeEnum);
    }
}
