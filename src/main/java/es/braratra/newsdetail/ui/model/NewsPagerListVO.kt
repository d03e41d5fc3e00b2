/*
 * Carries an article list and the position to open at between screens as a Parcel, written by
 * writeToParcel and read back through CREATOR.
 */
package es.braratra.newsdetail.ui.model

import android.os.Parcel
import android.os.Parcelable
import app.article.NewsPagerItem

/**
 * The articles a detail pager pages through, and the one it opens at.
 */
data class NewsPagerListVO(
    val items: List<NewsPagerItem>,
    val position: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Items go first, then position; createFromParcel reads them in this same order, so a new
        // field must sit at the same place in both.
        out.writeTypedList(items)
        out.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsPagerListVO> = object : Parcelable.Creator<NewsPagerListVO> {
            override fun newArray(size: Int): Array<NewsPagerListVO?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): NewsPagerListVO =
                NewsPagerListVO(parcel.createTypedArrayList(NewsPagerItem.CREATOR)!!, parcel.readInt())
        }
    }
}
