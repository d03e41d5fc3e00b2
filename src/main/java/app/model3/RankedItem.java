/*
 * News-detail item for a ranked entry made of a rank, a name, an image URL, a caption and a score.
 * It can be built with all values or from the view type alone. It passes through a Parcel by
 * writing the fields after the base class data and reading them back in the same order through
 * CREATOR.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class RankedItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public Integer rank;
	public String name;
	public String imageUrl;
	public String caption;
	public Integer score;

	// **********************************************************************************************

	// Constructor

	public RankedItem(Integer rank, String name, String imageUrl, String caption, Integer score, NewsViewTypeEnum viewType) {
		super(viewType);
		this.rank = rank;
		this.name = name;
		this.imageUrl = imageUrl;
		this.caption = caption;
		this.score = score;
	}

	public RankedItem(NewsViewTypeEnum viewType) {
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
		// rank and score are boxed Integers written with writeValue, which keeps a null apart from
		// 0; the reads cast the result back to Integer.
		parcel.writeValue(rank);
		parcel.writeString(name);
		parcel.writeString(imageUrl);
		parcel.writeString(caption);
		parcel.writeValue(score);
	}

	public static final Parcelable.Creator<RankedItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			RankedItem obj = new RankedItem(source);
			// The read order must match the write order field for field, or strings and numbers
			// land in the wrong fields.
			obj.rank = (Integer) source.readValue(Integer.class.getClassLoader());
			obj.name = source.readString();
			obj.imageUrl = source.readString();
			obj.caption = source.readString();
			obj.score = (Integer) source.readValue(Integer.class.getClassLoader());
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new RankedItem[size];
		}
	};

	public RankedItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
