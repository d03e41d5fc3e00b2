/*
 * Holds one carousel video's placement (block, position, maxNumber) and content fields so they can
 * be passed through an Android Parcel. writeToParcel writes three ints, then four strings, then
 * the two enums by constant name. CarouselVideoVOCreator reads the values back in exactly that
 * order, so the two must change together.
 */
package app.carousel

import android.os.Parcel
import android.os.Parcelable
import app.model.ScoreStatus
import app.model.SubSectionType

data class CarouselVideoVO(
    val block: Int,
    val position: Int,
    val maxNumber: Int,
    val section: String,
    val title: String,
    val url: String,
    val context: String,
    val viewType: SubSectionType,
    val dataType: ScoreStatus
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselVideoVO> = CarouselVideoVOCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.block)
        parcel.writeInt(this.position)
        parcel.writeInt(this.maxNumber)
        parcel.writeString(this.section)
        parcel.writeString(this.title)
        parcel.writeString(this.url)
        parcel.writeString(this.context)
        // Enums travel as their name, so renaming a SubSectionType or ScoreStatus constant makes
        // valueOf throw on an older parcel.
        parcel.writeString(this.viewType.name)
        parcel.writeString(this.dataType.name)
    }

}

class CarouselVideoVOCreator : Parcelable.Creator<CarouselVideoVO> {
    /**
     * The !! on each read throws if a null string was written, so every string field must be
     * non-null.
     */
    override fun createFromParcel(parcel: Parcel) = CarouselVideoVO(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        SubSectionType.valueOf(parcel.readString()!!),
        ScoreStatus.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int): Array<CarouselVideoVO?> = arrayOfNulls(size)
}
