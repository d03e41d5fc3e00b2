package es.eltavia.prisacom.as.dao.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppSliderDTO implements Parcelable
{
	private String  title;
	private Integer order;

	private List<AppDTO> apps = new ArrayList<AppDTO>();

	public AppSliderDTO(Parcel in)
	{
		readFromParcel(in);
	}

	public AppSliderDTO()
	{
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public void setApps(List<AppDTO> apps)
	{
		this.apps = apps;
	}

	public void addApp(AppDTO app)
	{
		// Throws NullPointerException if setApps(null) was called first.
		this.apps.add(app);
	}

	public List<AppDTO> getApps()
	{
		return apps;
	}

	public void setOrder(Integer order)
	{
		this.order = order;
	}

	public Integer getOrder()
	{
		return order;
	}

	/**
	 * Describe the kinds of special objects contained in this Parcelable's
	 * marshaled representation.
	 *
	 * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 *              May be 0 or {@link android.os.Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Each field is written as a presence byte, 1 or 0, followed by its value only when the
		// byte is 1. readFromParcel must read them in this same order: title, order, apps.
		if (title != null)
		{
			dest.writeByte((byte) 1);
			dest.writeString(title);
		}
		else
		{
			dest.writeByte((byte) 0);
		}
		if (order != null)
		{
			dest.writeByte((byte) 1);
			dest.writeInt(order);
		}
		else
		{
			dest.writeByte((byte) 0);
		}
		if (apps != null)
		{
			dest.writeByte((byte) 1);
			// AppDTO must be Parcelable with a CREATOR so the list can be read back.
			dest.writeTypedList(apps);
		}
		else
		{
			dest.writeByte((byte) 0);
		}
	}

	public void readFromParcel(Parcel in)
	{
		// A field marked absent keeps its current value: title and order stay null, and apps stays
		// the empty list from its initializer.
		if (in.readByte() == 1) title = in.readString();
		if (in.readByte() == 1) order = in.readInt();
		if (in.readByte() == 1)
		{
			apps = new ArrayList<AppDTO>();
			in.readTypedList(apps, AppDTO.CREATOR);
		}
	}

	public static final Creator<AppSliderDTO> CREATOR = new Creator<AppSliderDTO>()
	{
		@Override
		public AppSliderDTO createFromParcel(Parcel in)
		{
			return new AppSliderDTO(in);
		}

		@Override
		public AppSliderDTO[] newArray(int size)
		{
			return new AppSliderDTO[size];
		}
	};
}
