/*
 * News-detail item holding team and coach names plus two TeamDataBasketDTO objects, home and away.
 * writeToParcel appends the two strings and then both DTOs after the base class data. CREATOR
 * reads them back in that order after the Parcel constructor runs.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.newsdetail.model.NewsVO;
import es.braratra.sdosproject.constants.NewsViewTypeEnum;
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataBasketDTO;

public final class TeamBasketItem extends NewsVO {

	// **********************************************************************************************

	// Attributes

	public String teamName;
	public String coachName;
	public TeamDataBasketDTO homeBasket;
	public TeamDataBasketDTO awayBasket;

	// **********************************************************************************************

	// Constructor

	public TeamBasketItem(NewsViewTypeEnum viewType) {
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
		parcel.writeString(teamName);
		parcel.writeString(coachName);
		// writeParcelable records the DTO's class name before its data, or a null marker, and
		// passes the same flags along; a null DTO reads back as null.
		parcel.writeParcelable(homeBasket, i);
		parcel.writeParcelable(awayBasket, i);
	}

	public static final Parcelable.Creator<TeamBasketItem> CREATOR = new Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			TeamBasketItem obj = new TeamBasketItem(source);
			obj.teamName = source.readString();
			obj.coachName = source.readString();
			// The DTO's class loader is given so the recorded class name can be resolved when the
			// object is rebuilt.
			obj.homeBasket = source.readParcelable(TeamDataBasketDTO.class.getClassLoader());
			obj.awayBasket = source.readParcelable(TeamDataBasketDTO.class.getClassLoader());
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new TeamBasketItem[size];
		}
	};

	public TeamBasketItem(Parcel parcel) {
		super(parcel);
	}

	// **********************************************************************************************

}
