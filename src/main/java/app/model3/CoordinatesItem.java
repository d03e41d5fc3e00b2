/*
 * News-detail item carrying a latitude and longitude pair on top of the view type held by NewsVO.
 * It can be built from both coordinates or from the view type alone, which leaves them null. It
 * passes through a Parcel: writeToParcel lets the base class write first and then adds the two
 * values, while CREATOR builds the object through the Parcel constructor and reads the coordinates
 * back in the same order.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class CoordinatesItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public Double latitude;
	public Double longitude;

	// **********************************************************************************************

	// Constructor

	public CoordinatesItem(Double latitude, Double longitude, NewsViewTypeEnum viewType) {
		super(viewType);
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public CoordinatesItem(NewsViewTypeEnum viewType) {
		super(viewType);
	}

	// **********************************************************************************************

	// Parcelable implementation

	@Override
	public int describeContents() {
		// 0 declares that no file descriptors are among the parceled contents.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		// writeValue records a type tag with each value, so a null coordinate survives the round
		// trip and is read back as null.
		parcel.writeValue(latitude);
		parcel.writeValue(longitude);
	}

	public static final Parcelable.Creator<CoordinatesItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			CoordinatesItem obj = new CoordinatesItem(source);
			obj.latitude = (Double) source.readValue(Double.class.getClassLoader());
			obj.longitude = (Double) source.readValue(Double.class.getClassLoader());
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new CoordinatesItem[size];
		}
	};

	public CoordinatesItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
