/*
 * Holds nine carousel properties, three ints and six non-null strings, as an Android Parcelable
 * value. Data goes out through writeToParcel and comes back through the private Parcel
 * constructor, which the CREATOR calls, so both must list the three ints and then the six strings
 * in the same order. Equality and hashing cover all nine properties.
 */
package app.newsdetail.model

import android.os.Parcel
import android.os.Parcelable

class CarouselVideosVO(
    val block: Int,
    val position: Int,
    val maxNumber: Int,
    val section: String,
    val title: String,
    val url: String,
    val context: String,
    val viewType: String,
    val dataType: String
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; every string is asserted non-null, so a null in any
     * of the six string slots throws NullPointerException.
     */
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.block)
        out.writeInt(this.position)
        out.writeInt(this.maxNumber)
        out.writeString(this.section)
        out.writeString(this.title)
        out.writeString(this.url)
        out.writeString(this.context)
        out.writeString(this.viewType)
        out.writeString(this.dataType)
    }

    /**
     * This is not a data class, so equality is written out over every property, matching hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselVideosVO) return false

        if (block != other.block) return false
        if (position != other.position) return false
        if (maxNumber != other.maxNumber) return false
        if (section != other.section) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (context != other.context) return false
        if (viewType != other.viewType) return false
        if (dataType != other.dataType) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from block itself and folds in each later field after multiplying by 31, e.g.
        // block 1 and position 2 give 31 * 1 + 2 = 33 before maxNumber is added.
        var result = block
        result = 31 * result + position
        result = 31 * result + maxNumber
        result = 31 * result + section.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + dataType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CarouselVideosVO(block=$block, position=$position, maxNumber=$maxNumber, section=$section, title=$title, url=$url, context=$context, viewType=$viewType, dataType=$dataType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselVideosVO> = CarouselVideosVOCreator()
        class CarouselVideosVOCreator : Parcelable.Creator<CarouselVideosVO> {
            override fun createFromParcel(parcel: Parcel): CarouselVideosVO {
                return CarouselVideosVO(parcel)
            }

            override fun newArray(size: Int): Array<CarouselVideosVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
