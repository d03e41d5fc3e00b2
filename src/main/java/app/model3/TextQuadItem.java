/*
 * News-detail item with four text fields, primary through quaternary. writeToParcel appends them
 * in that order after the base class data. CREATOR rebuilds the object through the Parcel
 * constructor and reads the four strings back in the same order, so any new field must be added at
 * matching positions in both.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class TextQuadItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public String primaryText;
	public String secondaryText;
	public String tertiaryText;
	public String quaternaryText;

	// **********************************************************************************************

	// Constructor

	public TextQuadItem(NewsViewTypeEnum viewType) {
		super(viewType);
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
		parcel.writeString(primaryText);
		parcel.writeString(secondaryText);
		parcel.writeString(tertiaryText);
		parcel.writeString(quaternaryText);
	}

	public static final Parcelable.Creator<TextQuadItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			TextQuadItem obj = new TextQuadItem(source);
			// Each readString consumes exactly one string slot and returns null where null was
			// written.
			obj.primaryText = source.readString();
			obj.secondaryText = source.readString();
			obj.tertiaryText = source.readString();
			obj.quaternaryText = source.readString();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new TextQuadItem[size];
		}
	};

	public TextQuadItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
