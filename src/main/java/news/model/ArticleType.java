/*
 * Article kinds, each carrying a lowercase string value, made Parcelable by writing only the
 * constant's ordinal.
 */
package news.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ArticleType implements Parcelable {
    NOTICIA("noticia"), OPINION("opinion"), ALBUM("album"), CRONICA("cronica");

    public final String value;

    ArticleType(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<ArticleType> CREATOR = new Creator<ArticleType>() {
        @Override
        public ArticleType createFromParcel(Parcel in) {
            // The ordinal is read back as an index into values(), so writer and reader must share
            // the same constant order; an out-of-range int throws ArrayIndexOutOfBoundsException.
            return ArticleType.values()[in.readInt()];
        }

        @Override
        public ArticleType[] newArray(int size) {
            return new ArticleType[size];
        }
    };
}
