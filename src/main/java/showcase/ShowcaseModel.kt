/*
 * Parcelable record of one showcase step, carrying its texts, a layout resource, the preference
 * key, an optional centre point and the anchor rectangle from ShowcaseLauncher into the showcase
 * activity. writeToParcel and ShowcaseModelCreator.createFromParcel must keep the same field
 * order, since the parcel stores no field names.
 */
package showcase

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes

class ShowcaseModel(
    val title: String,
    val section: String,
    val subsection: String,
    val navigation: String,
    @LayoutRes val layoutRes: Int,
    val key: String,
    val positionX: Float?,
    val positionY: Float?,
    val rect: Rect,
    val descriptiveName: String,
    val lastPage: String,
    val interestsShowed: String,
    val interestAll : String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelClassLoader")
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            writeString(section)
            writeString(subsection)
            writeString(navigation)
            writeInt(layoutRes)
            writeString(key)
            // Each nullable float is written as a marker Int, 0 for null or 1 followed by the
            // float; the reader checks the marker the same way.
            if (positionX == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(positionX)
            }
            if (positionY == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(positionY)
            }
            // writeParcelable records the Rect's class name, so createFromParcel must pass a class
            // loader to read it back.
            writeParcelable(rect, flags)
            writeString(descriptiveName)
            writeString(lastPage)
            writeString(interestsShowed)
            writeString(interestAll)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseModel> = ShowcaseModelCreator()
    }

    class ShowcaseModelCreator : Parcelable.Creator<ShowcaseModel> {
        /**
         * Each !! throws on a null string, which writeToParcel never writes because those
         * properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ShowcaseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readParcelable<Rect>(ShowcaseModel::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ShowcaseModel>(size)
    }
}
