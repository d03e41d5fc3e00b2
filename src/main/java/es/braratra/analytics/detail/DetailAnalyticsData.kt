/*
 * Holds the values used to build analytics for a title's detail screen and lets them travel
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, because a Parcel is read back by position. The nullable carousel position
 * is written behind a 0/1 flag. hashCode and toString are written by hand over all nine
 * properties, while equals stays the data class one over the same properties.
 * withVideoCarouselPosition rebuilds an instance with only the carousel position replaced.
 */
package es.braratra.analytics.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * Class in charge of holding data to build Detail analytics
 */
data class DetailAnalyticsData(
    /**
     * Param used to determine the position on the video carousel.
     */
    val videoCarouselPosition: Int?,
    val titleNotification: String?,
    val lastPage:String? ="",
    val interestMarked: String = "",
    val allInterest: String = "",
    val alertsActivated : String = "",
    val action : String = "",
    /**
     * Param used to determine if current title is coming from an outer link.
     */
    val comingFromOutterLink: Boolean,
    /**
     * Param used to determine if current title is coming from notifications.
     */
    val titleFromNotification: Boolean
) : Parcelable {

    /**
     * Returns 0 because no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds every property into a hash with the usual multiplier of 31, so it stays in step with
     * the data class equals, and a null counts as 0. For example, comingFromOutterLink true and
     * titleFromNotification false give 1 * 31 + 0 = 31 before titleNotification is added.
     */
    override fun hashCode(): Int {
        var result = if (comingFromOutterLink) 1 else 0
        result = result * 31 + (if (titleFromNotification) 1 else 0)
        result = result * 31 + (titleNotification?.hashCode() ?: 0)
        result = result * 31 + (videoCarouselPosition?.hashCode() ?: 0)
        result = result * 31 + (lastPage?.hashCode() ?: 0)
        result = result * 31 + interestMarked.hashCode()
        result = result * 31 + allInterest.hashCode()
        result = result * 31 + alertsActivated.hashCode()
        result = result * 31 + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailAnalyticsData(comingFromOutterLink=$comingFromOutterLink, " +
            "titleFromNotification=$titleFromNotification, titleNotification=$titleNotification, " +
            "videoCarouselPosition=$videoCarouselPosition, lastPage=$lastPage, " +
            "interestMarked=$interestMarked, allInterest=$allInterest, " +
            "alertsActivated=$alertsActivated, action=$action)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order here must match createFromParcel: the two booleans as 1/0 ints, then
        // titleNotification, then the position, then the five strings.
        out.writeInt(if (comingFromOutterLink) 1 else 0)
        out.writeInt(if (titleFromNotification) 1 else 0)
        out.writeString(titleNotification)
        // The else block writes the presence flag 1 before the outer writeInt writes the position
        // itself, so a position of 4 goes out as 1, 4 and null goes out as a lone 0.
        out.writeInt(if (videoCarouselPosition == null) 0 else {
            out.writeInt(1)
            videoCarouselPosition
        })
        out.writeString(lastPage)
        out.writeString(interestMarked)
        out.writeString(allInterest)
        out.writeString(alertsActivated)
        out.writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailAnalyticsData> =
            object : Parcelable.Creator<DetailAnalyticsData> {
                @Suppress("unused")
                override fun createFromParcel(parcel: Parcel): DetailAnalyticsData {
                    val comingFromOutterLink = parcel.readInt() != 0
                    val titleFromNotification = parcel.readInt() != 0
                    val titleNotification = parcel.readString()
                    val videoCarouselPosition = if (parcel.readInt() == 0)
                        null
                    else
                        parcel.readInt()
                    val lastPage = parcel.readString()
                    // These four strings are written from non-null properties, so the !! holds for
                    // any parcel made by writeToParcel, while titleNotification and lastPage stay
                    // nullable.
                    val interestMarked = parcel.readString()!!
                    val allInterest = parcel.readString()!!
                    val alertsActivated = parcel.readString()!!
                    val action = parcel.readString()!!
                    // The reads follow the parcel order, but the constructor takes the carousel
                    // position first and the two booleans last.
                    return DetailAnalyticsData(
                        videoCarouselPosition, titleNotification, lastPage, interestMarked, allInterest,
                        alertsActivated, action, comingFromOutterLink, titleFromNotification
                    )
                }

                override fun newArray(size: Int): Array<DetailAnalyticsData?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Returns new instance of the current class replacing [DetailAnalyticsData.videoCarouselPosition]
         */
        @JvmStatic
        fun withVideoCarouselPosition(
            data: DetailAnalyticsData,
            videoCarouselPosition: Int?
        ): DetailAnalyticsData =

            DetailAnalyticsData(
                videoCarouselPosition,
                data.titleNotification,
                data.lastPage,
                data.interestMarked,
                data.allInterest,
                data.alertsActivated,
                data.action,
                data.comingFromOutterLink,
                data.titleFromNotification
            )
    }
}
