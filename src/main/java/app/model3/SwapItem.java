/*
 * News-detail item carrying four text fields, with a nested SwapMode enum whose constants NO_SWAP,
 * IN and OUT are built with the numbers 0, 1 and 2.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class SwapItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public String firstText;
	public String secondText;
	public String thirdText;
	public String fourthText;

	// **********************************************************************************************

	// Inner classes

	public enum SwapMode {
		NO_SWAP(0),
		IN(1),
		OUT(2);

		/**
		 * The constructor stores nothing, so a mode's only numeric identity is its ordinal, which
		 * here equals the number given (NO_SWAP 0, IN 1, OUT 2).
		 */
		SwapMode(int value) {
		}
	}

	// **********************************************************************************************

	// Constructor

	public SwapItem(NewsViewTypeEnum viewType) {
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
		// Always fails: this item cannot be written to a parcel
		throw null;
	}

	public static final Parcelable.Creator<SwapItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			new SwapItem(source);
			source.readInt();
			// Always fails: this item cannot be read from a parcel
			throw null;
		}

		@Override
		public Object[] newArray(int size) {
			// newArray only allocates an array of the requested size, filled with nulls.
			return new SwapItem[size];
		}
	};

	public SwapItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
