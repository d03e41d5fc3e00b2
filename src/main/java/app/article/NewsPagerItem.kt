/*
 * Carries an article reference between pager screens as an Android Parcelable. The primary
 * constructor holds the full metadata, and the two secondary constructors fill the optional fields
 * with defaults. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds them by
 * reading in that same order, so the two must change together.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable

data class NewsPagerItem(
        val urlNews : String?,
        val tab : String?,
        val section : String,
        val subSection : String,
        val brandedNew : Boolean,
        val title : String,
        val photo: String?,
        val authorIds : String?,
        val authorName : String?,
        val typology : String?,
        val subtitleDetail: String?,
        val commentsId: String?,
        val isInternal: Boolean?,
        val tags : List<String>): Parcelable {

    /**
     * Sets the six optional text fields to empty strings and isInternal to true, so items built
     * this way count as internal with blank metadata.
     */
    constructor(
            urlNews: String?,
            tab: String?,
            section: String,
            subSection: String,
            brandedNew: Boolean,
            title: String,
            tags: List<String>) :
            this(urlNews, tab, section, subSection, brandedNew, title, "","","","","", "", true, tags)

    /**
     * An article known only by its URL.
     */
    constructor(urlNews: String?) : this(urlNews, null, "", "", false, "", emptyList())

    /**
     * Any field added or reordered here must be mirrored in createFromParcel, or every later read
     * picks up the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(urlNews)
        out.writeString(tab)
        out.writeString(section)
        out.writeString(subSection)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if (brandedNew) 1 else 0)
        out.writeString(title)
        out.writeString(photo)
        out.writeString(authorIds)
        out.writeString(authorName)
        out.writeString(typology)
        out.writeString(subtitleDetail)
        out.writeString(commentsId)
        // A nullable Boolean takes one or two ints: 0 alone means null, otherwise 1 then the
        // value; for example, false writes 1 then 0.
        if (isInternal == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isInternal) 1 else 0)
        }
        out.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsPagerItem> = object: Parcelable.Creator<NewsPagerItem> {
            override fun newArray(size: Int): Array<NewsPagerItem?> {
                return arrayOfNulls(size)
            }

            // The non-null asserts on section, subSection, title and tags throw if the parcel
            // holds null in those slots.
            override fun createFromParcel(parcel: Parcel): NewsPagerItem? {
                return NewsPagerItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList()!!
                )
            }
        }

    }
}
