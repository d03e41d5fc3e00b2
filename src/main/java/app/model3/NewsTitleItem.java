/*
 * News-detail item with a title and subtitle. writeToParcel appends both strings after the base
 * class data, and CREATOR reads them back in the same order after the Parcel constructor runs;
 * either string may be null.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class NewsTitleItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public String title;
	public String subtitle;

	// **********************************************************************************************

	// Constructor

	public NewsTitleItem(NewsViewTypeEnum viewType) {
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
		parcel.writeString(title);
		parcel.writeString(subtitle);
	}

	public static final Parcelable.Creator<NewsTitleItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			NewsTitleItem obj = new NewsTitleItem(source);
			obj.title = source.readString();
			obj.subtitle = source.readString();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new NewsTitleItem[size];
		}
	};

	/**
	 * CREATOR calls this first, so the base class sees the parcel before title and subtitle are
	 * read.
	 */
	public NewsTitleItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************


}
