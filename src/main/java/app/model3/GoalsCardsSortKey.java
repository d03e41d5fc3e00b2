/*
 * Sort and identity key for goals-and-cards events, made of a GoalsAndCardsEnum type, an order
 * string and a code string. equals and hashCode cover all three fields and tolerate nulls, while
 * compareTo sorts only by the numeric value of order. Instances also pass through a Parcel as an
 * ordinal plus two strings.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.GoalsAndCardsEnum;

public final class GoalsCardsSortKey implements Parcelable, Comparable {

	// **********************************************************************************************

	// Attributes

	public GoalsAndCardsEnum type;
	public String order;
	public String code;

	// **********************************************************************************************

	public GoalsCardsSortKey() {
	}

	//region Overrides

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && GoalsCardsSortKey.class == o.getClass()) {
			GoalsCardsSortKey that = (GoalsCardsSortKey) o;
			// Enum constants are singletons, so reference comparison is enough for type.
			if(this.type != that.type) {
				return false;
			} else if(this.order != null) {
				if(!this.order.equals(that.order)) {
					return false;
				}
			} else if(that.order != null) {
				return false;
			}

			return this.code != null ? this.code.equals(that.code) : that.code == null;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Uses the 31-multiplier scheme over the same three fields that equals compares, with null
		// contributing 0, so equal keys always hash alike.
		int result = this.type != null ? this.type.hashCode() : 0;
		result = 31 * result + (this.order != null ? this.order.hashCode() : 0);
		result = 31 * result + (this.code != null ? this.code.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(type == null ? -1 : type.ordinal());
		parcel.writeString(order);
		parcel.writeString(code);
	}

	@Override
	public int compareTo(Object obj) {
		GoalsCardsSortKey eventSortKey = (GoalsCardsSortKey) obj;
		// order is parsed as a decimal integer on both keys, so "9" sorts before "10". A null or
		// non-numeric order throws NumberFormatException, and keys with equal order compare as 0
		// even if type or code differ.
		return Integer.valueOf(order).compareTo(Integer.valueOf(eventSortKey.order));
	}

	//endregion

	//region Parcelable implementation

	public static final Parcelable.Creator<GoalsCardsSortKey> CREATOR = new Parcelable.Creator() {

		@Override
		public Object createFromParcel(Parcel source) {
			// The int constructor ignores its argument and leaves every field null, like the
			// no-argument one.
			GoalsCardsSortKey obj = new GoalsCardsSortKey(0);
			int ordinal = source.readInt();
			obj.type = ordinal == -1 ? null : GoalsAndCardsEnum.values()[ordinal];
			obj.order = source.readString();
			obj.code = source.readString();
			return obj;
		}

		@Override
		public Object[] newArray(int size) {
			return new GoalsCardsSortKey[size];
		}
	};

	public GoalsCardsSortKey(int ignored) {
	}

	//endregion

	// **********************************************************************************************

}
