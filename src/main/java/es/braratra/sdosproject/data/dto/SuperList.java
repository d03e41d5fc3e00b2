/*
 * Wraps a list of items together with a second list of string keys and carries both across an
 * Android Parcel. writeToParcel writes the item list and then the keys, and CREATOR reads them
 * back in that same order, so the two sides must stay in step.
 */
package es.braratra.sdosproject.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SuperList <T> implements Parcelable {

    //region VARIABLES
    List<T> list;
    /**
     * Nothing in this class checks that keys and list have the same size or that their positions
     * line up.
     */
    List<String> keys;
    //endregion

    //region CONSTRUCTORS
    public SuperList() {
        this.list = new ArrayList();
        this.keys = new ArrayList();
    }

    // Leaves both lists unset; the parcel creator fills them in.
    public SuperList(int i) {
    }
    //endregion

    //region GETTERS
    public final List<String> getKeys() {
        return keys;
    }
    public final List<T> getList() {
        return list;
    }
    //endregion

    //region SETTERS
    public final void setKeys(LinkedList linked) {
        keys = linked;
    }
    public final void setList(ArrayList arrayList) {
        list = arrayList;
    }
    //endregion

    //region METHODS
    public static final Creator<SuperList> CREATOR = new Creator<SuperList>() {
        @Override
        public final SuperList createFromParcel(Parcel in) {
            SuperList superList = new SuperList(0);
            superList.list = new ArrayList();
            // Elements are read with this class's loader, so any Parcelable element type must be
            // loadable through it.
            in.readList(superList.list, SuperList.class.getClassLoader());
            // A null keys list written by writeStringList comes back as null here, not as an empty
            // list.
            superList.keys = in.createStringArrayList();
            return superList;
        }

        @Override
        public final SuperList[] newArray(int size) {
            return new SuperList[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.list);
        parcel.writeStringList(this.keys);
    }
    //endregion
}
