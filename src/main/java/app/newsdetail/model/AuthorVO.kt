/*
 * Holds the data of an author row in a news detail list, tagged with the TYPE_AUTHOR view type,
 * and carries it across Android parcels. Constructor values are assigned in init to public
 * properties. equals and hashCode both cover all nine of them. writeToParcel and the CREATOR's
 * createFromParcel must keep the same field order, because a parcel stores values without names.
 */
package app.newsdetail.model

import android.os.Parcel
import android.os.Parcelable
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.sdosproject.constants.NewsViewTypeEnum

class AuthorVO(
    authorName: String?,
    date: String,
    body: String,
    shouldHideAuthor: Boolean,
    commentsId: String?,
    title: String,
    commentsActive: Boolean,
    analyticsData: CommentsAnalyticsData,
    numMessages: Int?
) : EqualityComparator(NewsViewTypeEnum.TYPE_AUTHOR), Parcelable {
    /**
     * JvmField makes each of these properties a public Java field with no getter.
     */
    @JvmField val authorName: String?
    @JvmField val date: String
    @JvmField val body: String
    @JvmField val isShouldHideAuthor: Boolean
    @JvmField val commentsId: String?
    @JvmField val title: String
    @JvmField val commentsActive: Boolean
    @JvmField val analyticsData: CommentsAnalyticsData
    @JvmField val numMessages: Int?

    init {
        this.authorName = authorName
        this.date = date
        this.body = body
        this.isShouldHideAuthor = shouldHideAuthor
        this.commentsId = commentsId
        this.title = title
        this.commentsActive = commentsActive
        this.analyticsData = analyticsData
        this.numMessages = numMessages
    }

    /**
     * Compares all nine properties and never calls the superclass equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorVO) return false

        if (authorName != other.authorName) return false
        if (date != other.date) return false
        if (body != other.body) return false
        if (isShouldHideAuthor != other.isShouldHideAuthor) return false
        if (commentsId != other.commentsId) return false
        if (title != other.title) return false
        if (commentsActive != other.commentsActive) return false
        if (analyticsData != other.analyticsData) return false
        if (numMessages != other.numMessages) return false

        return true
    }

    /**
     * Mixes the same nine properties as equals using the 31 multiplier, with null counted as 0 and
     * true as 1, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = authorName?.hashCode() ?: 0
        result = 31 * result + date.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (if (isShouldHideAuthor) 1 else 0)
        result = 31 * result + (commentsId?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (commentsActive) 1 else 0)
        result = 31 * result + analyticsData.hashCode()
        result = 31 * result + (numMessages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorVO(authorName=$authorName, date=$date, body=$body, isShouldHideAuthor=$isShouldHideAuthor," +
                " commentsId=$commentsId, title=$title, commentsActive=$commentsActive, analyticsData=$analyticsData, numMessages=$numMessages)"
    }

    /**
     * Booleans are written as 1 or 0 ints, and the order here is exactly the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authorName)
        out.writeString(date)
        out.writeString(body)
        out.writeInt(if (isShouldHideAuthor) 1 else 0)
        out.writeString(commentsId)
        out.writeString(title)
        out.writeInt(if (commentsActive) 1 else 0)
        out.writeParcelable(analyticsData, flags)
        // numMessages takes two ints when set and one when null. For 5, the inner writeInt(1) runs
        // first and the outer call then writes 5, giving 1, 5. For null, only 0 is written. The
        // reader sees 1 and reads 5, or sees 0 and returns null, and a real count of 0 survives as
        // 1, 0.
        out.writeInt(numMessages?.let {
            out.writeInt(1)
            it
        } ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorVO> = AuthorVOCreator()
        class AuthorVOCreator : Parcelable.Creator<AuthorVO> {
            override fun createFromParcel(parcel: Parcel): AuthorVO {
                // date, body, title and analyticsData are non-null properties, so the not-null
                // assertions throw NullPointerException if the parcel holds null in those slots.
                return AuthorVO(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable(AuthorVO::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AuthorVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
