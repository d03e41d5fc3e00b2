/*
 * An immutable video description passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order and CREATOR reads them back in that same order, so adding,
 * removing or reordering a field means changing both sides together. Only the first four fields
 * must be given; the others have defaults.
 */
package video.model

import android.os.Parcel
import android.os.Parcelable
import app.detail.analytics.DetailAnalyticsState

/**
 * Video data value object.
 */
data class VideoDataVo(
    val videoUrl: String?,
    val carouselPosition: Int?,
    val id_contract: String?,
    val analyticsDetailState: DetailAnalyticsState?,
    val idDailyMotion: String? = "",
    val idPrivateDailyMotion: String? = "",
    val dailyMotionVideoIsPrivate: Boolean = false,
    val urlYoutubeVideo: String? = "",
    val nameProvider: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null and readString returns it, so nullable strings survive the round
     * trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(videoUrl)
            // A leading 0/1 flag marks whether the carousel position is present
            if (carouselPosition == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // E.g. position 3 is written as 1 then 3, while null is a lone 0; the reader takes
                // one or two ints accordingly.
                writeInt(carouselPosition)
            }
            writeString(id_contract)
            writeParcelable(analyticsDetailState, flags)
            writeString(idDailyMotion)
            writeString(idPrivateDailyMotion)
            // The boolean is stored as an int, and any nonzero value reads back as true.
            writeInt(if (dailyMotionVideoIsPrivate) 1 else 0)
            writeString(urlYoutubeVideo)
            writeString(nameProvider)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VideoDataVo> = object : Parcelable.Creator<VideoDataVo> {
            override fun createFromParcel(parcel: Parcel): VideoDataVo {
                // Reads follow the write order exactly; analyticsDetailState is loaded with this
                // class's class loader.
                return VideoDataVo(
                    videoUrl = parcel.readString(),
                    carouselPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
                    id_contract = parcel.readString(),
                    analyticsDetailState = parcel.readParcelable(VideoDataVo::class.java.classLoader),
                    idDailyMotion = parcel.readString(),
                    idPrivateDailyMotion = parcel.readString(),
                    dailyMotionVideoIsPrivate = parcel.readInt()!=0,
                    urlYoutubeVideo = parcel.readString(),
                    nameProvider = parcel.readString()
                )
            }

            // Entries start out null for the framework to fill.
            override fun newArray(size: Int): Array<VideoDataVo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
