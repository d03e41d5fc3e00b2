/*
 * News-detail item with eleven text fields, a count, a highlight flag, an optional
 * GoalsAndCardsEnum category and a drawable resource id for its icon. The view-type constructor
 * sets the icon to the gray circle drawable. writeToParcel writes the base class data and then
 * every field in declaration order. CREATOR, after the Parcel constructor, reads them back in
 * exactly that order, so adding or moving a field means changing both methods together.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.eltavia.prisacom.as.R;
import es.braratra.sdosproject.constants.GoalsAndCardsEnum;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class DetailedNewsItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public String headline;
	public String subheadline;
	public String author;
	public String date;
	public String source;
	public String link;
	public String summary;
	public String body;
	public String footer;
	public String tag;
	public String extra;
	public int count;
	public boolean highlighted;
	public GoalsAndCardsEnum category;
	public int iconResId;

	// **********************************************************************************************

	// Constructor

	public DetailedNewsItem(NewsViewTypeEnum viewType) {
		super(viewType);
		iconResId = R.drawable.circle_gray;
	}

	// **********************************************************************************************

	// Parcelable implementation

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);

		parcel.writeString(headline);
		parcel.writeString(subheadline);
		parcel.writeString(author);
		parcel.writeString(date);
		parcel.writeString(source);
		parcel.writeString(link);
		parcel.writeString(summary);
		parcel.writeString(body);
		parcel.writeString(footer);
		parcel.writeString(tag);
		parcel.writeString(extra);
		parcel.writeInt(count);
		parcel.writeByte((byte) (highlighted ? 1 : 0));
		// A null category is written as -1 and any other value as its ordinal; for example, the
		// third constant becomes 2. Reordering the enum constants changes which constant an
		// ordinal maps to.
		parcel.writeInt(category == null ? -1 : category.ordinal());
		parcel.writeInt(iconResId);
	}

	public static final Parcelable.Creator<DetailedNewsItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			DetailedNewsItem obj = new DetailedNewsItem(source);
			// Sets the same gray circle default as the view-type constructor; the value read at
			// the end replaces it.
			obj.iconResId = R.drawable.circle_gray;
			obj.headline = source.readString();
			obj.subheadline = source.readString();
			obj.author = source.readString();
			obj.date = source.readString();
			obj.source = source.readString();
			obj.link = source.readString();
			obj.summary = source.readString();
			obj.body = source.readString();
			obj.footer = source.readString();
			obj.tag = source.readString();
			obj.extra = source.readString();
			obj.count = source.readInt();
			obj.highlighted = source.readByte() != 0;
			int categoryIndex = source.readInt();
			// -1 restores null; any other value indexes values(), so an ordinal outside the enum's
			// range throws ArrayIndexOutOfBoundsException.
			obj.category = categoryIndex == -1 ? null : GoalsAndCardsEnum.values()[categoryIndex];
			obj.iconResId = source.readInt();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new DetailedNewsItem[size];
		}
	};

	public DetailedNewsItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
