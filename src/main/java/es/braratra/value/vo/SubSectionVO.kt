/*
 * Parcels a section tab by hand. writeToParcel writes the thirteen fields in declaration order,
 * with enums written by name. CREATOR reads them back in exactly that order, so adding or moving a
 * field means changing both. The secondary constructor keeps only the id, title, url, layout,
 * parent id and slug from a sections-service page.
 */
package es.braratra.value.vo

import android.os.Parcel
import android.os.Parcelable
import app.carousel.CoverSectionVO
import app.model.ScoreStatus
import app.model.SubSectionType
import bannervo.SubSectionBannerVO
import sectionvo.SubSectionLinkVO
import sectionvo.SubSectionModuleVO

/**
 * One tab of a section: what its screens read to pick and load the page (type, content model, url)
 * and its ads.
 */
data class SubSectionVO(
    val id: String,
    val title: String,
    val url: String? = null,
    val type: SubSectionType? = null,
    val model: ScoreStatus? = null,
    val key: String? = null,
    val section: String? = null,
    val tabId: String? = null,
    val friendlyPath: String = "",
    val subSections: List<CoverSectionVO>? = null,
    val adSection: String? = null,
    val adContext: String? = null,
    val adUnit: String? = null,
) : Parcelable {
    /** A tab as the sections service's page maps to it: its section is the parent's id, its path the slug, its type the layout. */
    constructor(
        id: String, parentId: String, title: String, description: String, links: List<SubSectionLinkVO>,
        modules: List<SubSectionModuleVO>, banners: List<SubSectionBannerVO>, url: String?, slug: String?,
        style: String, layout: SubSectionType?,
    ) : this(id, title, url, layout, section = parentId, friendlyPath = slug ?: "")

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(url)
        // Enums are written as their names and read back through valueOf, so a renamed constant
        // fails on read; a null enum is written as a null string and read back as null.
        parcel.writeString(type?.name)
        parcel.writeString(model?.name)
        parcel.writeString(key)
        parcel.writeString(section)
        parcel.writeString(tabId)
        parcel.writeString(friendlyPath)
        // A null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(subSections)
        parcel.writeString(adSection)
        parcel.writeString(adContext)
        parcel.writeString(adUnit)
    }

    companion object {
        /**
         * Exposes the enum constants as static fields for Java callers.
         */
        @JvmField
        val TYPE_CALENDAR = SubSectionType.CALENDAR

        @JvmField
        val TYPE_CLASSIFICATION = SubSectionType.CLASSIFICATION

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubSectionVO> {
            // id, title and friendlyPath are written from non-null values, so these non-null reads
            // hold for parcels written by this class.
            override fun createFromParcel(parcel: Parcel) = SubSectionVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()?.let { SubSectionType.valueOf(it) },
                parcel.readString()?.let { ScoreStatus.valueOf(it) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.createTypedArrayList(CoverSectionVO.CREATOR),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<SubSectionVO?> = arrayOfNulls(size)
        }
    }
}
