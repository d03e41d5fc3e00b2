/*
 * News-detail item holding a count, an enabled flag and an optional maximum count. The view-type
 * constructor starts it enabled with no maximum. For parcels, writeToParcel appends count, the
 * flag as one byte and maxCount after the base class data, and CREATOR reads them back in that
 * order after the Parcel constructor has run.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class CountItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public Integer count;
	public boolean enabled;
	public Integer maxCount;

	// **********************************************************************************************

	// Constructors

	public CountItem(NewsViewTypeEnum viewType) {
		super(viewType);
		enabled = true;
		maxCount = null;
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
		// count and maxCount are written as values, so either may be null.
		parcel.writeValue(count);
		parcel.writeByte((byte) (enabled ? 1 : 0));
		parcel.writeValue(maxCount);
	}

	public static final Parcelable.Creator<CountItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			CountItem obj = new CountItem(source);
			// These repeat the view-type constructor's defaults, since the Parcel constructor does
			// not set them; the reads below then replace both values.
			obj.enabled = true;
			obj.maxCount = null;
			obj.count = (Integer) source.readValue(Integer.class.getClassLoader());
			// Any nonzero byte means enabled; writeToParcel only ever writes 1 or 0.
			obj.enabled = source.readByte() != 0;
			obj.maxCount = (Integer) source.readValue(Integer.class.getClassLoader());
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new CountItem[size];
		}
	};

	public CountItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************


}
