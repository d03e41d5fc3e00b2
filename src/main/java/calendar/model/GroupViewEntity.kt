/*
 * Carries a group's id and optional name through a Parcel. writeToParcel writes the id and then
 * the name, and the nested creator, exposed through the CREATOR field, reads them back in that
 * same order.
 */
package calendar.model

import android.os.Parcel
import android.os.Parcelable

data class GroupViewEntity(
    val id: Int,
    val name: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GroupViewEntity> = GroupViewEntityCreator()
    }

    class GroupViewEntityCreator : Parcelable.Creator<GroupViewEntity> {
        /**
         * These reads must follow the write order in writeToParcel, or the int and the string
         * would be read from the wrong slots.
         */
        override fun createFromParcel(parcel: Parcel): GroupViewEntity {
            return GroupViewEntity(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
