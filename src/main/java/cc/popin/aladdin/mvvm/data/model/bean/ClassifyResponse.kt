/*
 * Makes one tab category passable in a Bundle: writeToParcel writes cid and then name, and Creator
 * reads them back in that same order, so the two must change together.
 */
package cc.popin.aladdin.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 项目分类: one tab of the project lists, its cid and its name.
 */
@SuppressLint("ParcelCreator")
data class ClassifyResponse(var cid: String,
                            var name: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassifyResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cid)
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ClassifyResponse> {
        override fun createFromParcel(parcel: Parcel): ClassifyResponse {
            // The !! make a null string read from the parcel throw NullPointerException instead of
            // building a tab with a null field.
            return ClassifyResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClassifyResponse?> {
            return arrayOfNulls(size)
        }

    }
}
