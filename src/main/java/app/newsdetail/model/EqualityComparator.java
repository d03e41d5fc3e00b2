package app.newsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.braratra.sdosproject.constants.NewsViewTypeEnum;

/**
 * Base of the items a news list shows: each carries the view type its adapter draws it with.
 * The view type is parcelled first (its ordinal, -1 for null), before a subclass's own fields.
 */
public abstract class EqualityComparator implements Parcelable, Cloneable {

    private NewsViewTypeEnum viewType;

    protected EqualityComparator(NewsViewTypeEnum viewType) {
        this.viewType = viewType;
    }

    protected EqualityComparator(Parcel in) {
        int tmpViewType = in.readInt();
        this.viewType = tmpViewType == -1 ? null : NewsViewTypeEnum.values()[tmpViewType];
    }

    public NewsViewTypeEnum getViewType() {
        return viewType;
    }

    public void setViewType(NewsViewTypeEnum viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType == null ? -1 : viewType.ordinal());
    }
}
