package es.eltavia.prisacom.as.dao.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AtrappoInfoDTO implements Parcelable
{
	/**
	 * Unlike sliders, header starts as null.
	 */
	private List<AppSliderDTO> header;

	private List<AppSliderDTO> sliders = new ArrayList<AppSliderDTO>();
	private AppDTO             appDay;

	public AtrappoInfoDTO()
	{
	}

	public AtrappoInfoDTO(Parcel in)
	{
		readFromParcel(in);
	}

	public List<AppSliderDTO> getHeader()
	{
		return header;
	}

	public void setHeader(List<AppSliderDTO> header)
	{
		this.header = header;
	}

	public List<AppSliderDTO> getSliders()
	{
		return sliders;
	}

	public void setSliders(List<AppSliderDTO> sliders)
	{
		this.sliders = sliders;
	}

	public void addSlider(AppSliderDTO slider)
	{
		// Requires sliders to be non-null; after setSliders(null) this throws
		// NullPointerException.
		this.sliders.add(slider);
	}

	public AppDTO getAppDay()
	{
		return appDay;
	}

	public void setAppDay(AppDTO appDay)
	{
		this.appDay = appDay;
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
		// Header and sliders each get a presence byte, 1 or 0, before the list, in the order
		// readFromParcel reads them.
		if (header != null)
		{
			dest.writeByte((byte) 1);
			dest.writeTypedList(header);
		}
		else
		{
			dest.writeByte((byte) 0);
		}

		if (sliders != null)
		{
			dest.writeByte((byte) 1);
			dest.writeTypedList(sliders);
		}
		else
		{
			dest.writeByte((byte) 0);
		}

		if (appDay != null)
		{
			dest.writeByte((byte) 1);
			dest.writeParcelable(appDay, 0);
		}
		else
		{
			dest.writeByte((byte) 0);
		}
	}

	private void readFromParcel(Parcel in)
	{
		// An absent header stays null, while absent sliders keep the empty list from the field
		// initializer.
		if (in.readByte() == 1)
		{
			header = new ArrayList<AppSliderDTO>();
			in.readTypedList(header, AppSliderDTO.CREATOR);
		}
		if (in.readByte() == 1)
		{
			sliders = new ArrayList<AppSliderDTO>();
			in.readTypedList(sliders, AppSliderDTO.CREATOR);
		}
		if (in.readByte() == 1)
		{
			appDay = in.readParcelable(AppDTO.class.getClassLoader());
		}
	}

	public static final Creator<AtrappoInfoDTO> CREATOR = new Creator<AtrappoInfoDTO>()
	{
		@Override
		public AtrappoInfoDTO createFromParcel(Parcel in)
		{
			return new AtrappoInfoDTO(in);
		}

		@Override
		public AtrappoInfoDTO[] newArray(int size)
		{
			return new AtrappoInfoDTO[size];
		}
	};
}
