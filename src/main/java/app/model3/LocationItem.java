/*
 * News-detail item with name, address, city, phone and region strings plus two float offsets.
 * writeToParcel appends the five strings and then the two floats after the base class data.
 * CREATOR reads them back in that same order after the Parcel constructor runs, so the two methods
 * must change together.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class LocationItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public String name;
	public String address;
	public String city;
	public String phone;
	public String region;
	public float offsetX;
	public float offsetY;

	// **********************************************************************************************

	// Constructor

	public LocationItem(NewsViewTypeEnum viewType) {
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
		parcel.writeString(name);
		parcel.writeString(address);
		parcel.writeString(city);
		parcel.writeString(phone);
		parcel.writeString(region);
		// Floats are written raw, so unset offsets read back as 0.0 rather than null.
		parcel.writeFloat(offsetX);
		parcel.writeFloat(offsetY);
	}

	public static final Parcelable.Creator<LocationItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			LocationItem obj = new LocationItem(source);
			// readString returns null for any string that was null when written.
			obj.name = source.readString();
			obj.address = source.readString();
			obj.city = source.readString();
			obj.phone = source.readString();
			obj.region = source.readString();
			obj.offsetX = source.readFloat();
			obj.offsetY = source.readFloat();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new LocationItem[size];
		}
	};

	public LocationItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
