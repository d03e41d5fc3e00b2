/*
 * News-detail item describing an event row with two optional GoalsAndCardsEnum types, a player
 * name, a team name, a minute and a detail text. writeToParcel appends these after the base class
 * data, encoding each enum as its ordinal or -1 for null. CREATOR reads them back in the same
 * order after the Parcel constructor runs.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.GoalsAndCardsEnum;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;

public final class GoalsCardItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public GoalsAndCardsEnum firstType;
	public String playerName;
	public String teamName;
	public GoalsAndCardsEnum secondType;
	public String minute;
	public String detail;

	// **********************************************************************************************

	// Constructor

	public GoalsCardItem(NewsViewTypeEnum viewType) {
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
		// Both enum fields use the same -1-for-null encoding. firstType is written before the
		// strings and secondType after teamName, and the reader follows that interleaving.
		parcel.writeInt(firstType == null ? -1 : firstType.ordinal());
		parcel.writeString(playerName);
		parcel.writeString(teamName);
		parcel.writeInt(secondType != null ? secondType.ordinal() : -1);
		parcel.writeString(minute);
		parcel.writeString(detail);
	}

	public static final Parcelable.Creator<GoalsCardItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			GoalsCardItem obj = new GoalsCardItem(source);
			int ordinal = source.readInt();
			obj.firstType = ordinal == -1 ? null : GoalsAndCardsEnum.values()[ordinal];
			obj.playerName = source.readString();
			obj.teamName = source.readString();
			// The ordinal variable is reused for the second enum; as with the first, an index past
			// values().length throws.
			ordinal = source.readInt();
			obj.secondType = ordinal == -1 ? null : GoalsAndCardsEnum.values()[ordinal];
			obj.minute = source.readString();
			obj.detail = source.readString();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new GoalsCardItem[size];
		}
	};

	public GoalsCardItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
