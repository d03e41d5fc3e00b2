/*
 * Carries a cover section's id, section and title through an Android Parcel. writeToParcel writes
 * the three strings in order, and CoverSectionVOCreator reads them back in that same order.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable

data class CoverSectionVO(
    val id: String,
    val section: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.section)
        parcel.writeString(this.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverSectionVO> = CoverSectionVOCreator()
    }
}

class CoverSectionVOCreator : Parcelable.Creator<CoverSectionVO> {

    /**
     * Each !! throws if the parcel holds a null string where a field is expected.
     */
    override fun createFromParcel(parcel: Parcel): CoverSectionVO = CoverSectionVO(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun newArray(size: Int): Array<CoverSectionVO?> = arrayOfNulls(size)

}
