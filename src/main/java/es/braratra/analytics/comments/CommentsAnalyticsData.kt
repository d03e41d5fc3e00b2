/*
 * Holds nine analytics fields and implements Parcelable by hand so instances can travel in a
 * Parcel. writeToParcel emits seven strings, the enum name and an int flag. CREATOR reads them
 * back in exactly that order, so both sides must change together.
 */
package es.braratra.analytics.comments

import android.os.Parcel
import android.os.Parcelable

data class CommentsAnalyticsData(
    val newsTitle: String,
    val newsPortal: String?,
    val newsSection: String?,
    val tags: String?,
    val authorName: String?,
    val authorIds: String?,
    val typeNavigation: String,
    val fromType: NavigationSource = NavigationSource.NEWS_DETAIL,
    val isBranded: Boolean = false
) : Parcelable {

    enum class NavigationSource {
        NEWS_DETAIL,
        COMMENTS_LIST,
        COMMENT_REPLIES
    }

    /**
     * Zero, because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newsTitle)
        parcel.writeString(newsPortal)
        parcel.writeString(newsSection)
        parcel.writeString(tags)
        parcel.writeString(authorName)
        parcel.writeString(authorIds)
        parcel.writeString(typeNavigation)
        // Read back with valueOf, so renaming a constant breaks older parcels.
        parcel.writeString(fromType.name)
        // Written as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isBranded) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsAnalyticsData> = object : Parcelable.Creator<CommentsAnalyticsData> {
            override fun createFromParcel(parcel: Parcel): CommentsAnalyticsData {
                // The !! calls throw if a required string comes back null.
                return CommentsAnalyticsData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    NavigationSource.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CommentsAnalyticsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
