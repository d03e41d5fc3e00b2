/*
 * Holds a recommended app and moves it between components as a Parcelable. writeToParcel and the
 * Parcel constructor must write and read the seven fields in the same order.
 */
package es.eltavia.prisacom.as.dao.model.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Aplicación recomendada por Atrappo.
 */
public class AppDTO implements Parcelable {

	private int idApp;
	private String name;
	private String category;
	private double rating;
	private String price;
	private String url;
	private String thumbnail;

	public AppDTO() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes: int, two strings, double, then three
	 * strings. Reordering either side corrupts every field after the change.
	 */
	protected AppDTO(Parcel in) {
		idApp = in.readInt();
		name = in.readString();
		category = in.readString();
		rating = in.readDouble();
		price = in.readString();
		url = in.readString();
		thumbnail = in.readString();
	}

	/**
	 * Android looks up this static CREATOR to rebuild the object and arrays of it from a Parcel.
	 */
	public static final Creator<AppDTO> CREATOR = new Creator<AppDTO>() {
		@Override
		public AppDTO createFromParcel(Parcel in) {
			return new AppDTO(in);
		}

		@Override
		public AppDTO[] newArray(int size) {
			return new AppDTO[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is part of the format the Parcel constructor depends on.
		dest.writeInt(idApp);
		dest.writeString(name);
		dest.writeString(category);
		dest.writeDouble(rating);
		dest.writeString(price);
		dest.writeString(url);
		dest.writeString(thumbnail);
	}

	public int getIdApp() {
		return idApp;
	}

	public void setIdApp(int idApp) {
		this.idApp = idApp;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
