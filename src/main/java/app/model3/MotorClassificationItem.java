/*
 * News-detail item holding a titled list of motor classification entries. writeToParcel appends
 * the list and then the title after the base class data. CREATOR reads them back in that order,
 * rebuilding each entry through the DTO's own CREATOR.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.current.OnliveMotorClasificationDTO;

import java.util.ArrayList;

public final class MotorClassificationItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public ArrayList<OnliveMotorClasificationDTO> classifications;
	public String title;

	// **********************************************************************************************

	// Constructor

	public MotorClassificationItem(NewsViewTypeEnum viewType) {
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
		// writeTypedList stores a size followed by each element, or -1 for a null list, which
		// createTypedArrayList turns back into null; an empty list comes back as a new empty
		// ArrayList.
		parcel.writeTypedList(classifications);
		parcel.writeString(title);
	}

	public static final Parcelable.Creator<MotorClassificationItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			MotorClassificationItem obj = new MotorClassificationItem(source);
			obj.classifications = source.createTypedArrayList(OnliveMotorClasificationDTO.CREATOR);
			obj.title = source.readString();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new MotorClassificationItem[size];
		}
	};

	public MotorClassificationItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
