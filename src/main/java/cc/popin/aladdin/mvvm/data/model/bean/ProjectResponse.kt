/*
 * Carries one project entry made of nine strings and lets Android pass it through a Parcel.
 * writeToParcel writes the fields in constructor order, and Creator reads them back in that same
 * order. Any added, removed or reordered field must change in both places at once, or every later
 * value lands in the wrong property.
 */
package cc.popin.aladdin.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 项目接口返回
 */
@SuppressLint("ParcelCreator")
data class ProjectResponse(var desc: String,
                           var id: String,
                           var icon_url: String,
                           var type: String,
                           var key: String,
                           var thumbnail: String,
                           var deeplink: String,
                           var title: String,
                           var pkg: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectResponse> =  Creator();
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
        out.writeString(id)
        out.writeString(icon_url)
        out.writeString(type)
        out.writeString(key)
        out.writeString(thumbnail)
        out.writeString(deeplink)
        out.writeString(title)
        out.writeString(pkg)
    }

    class Creator : Parcelable.Creator<ProjectResponse> {
        override fun createFromParcel(parcel: Parcel): ProjectResponse {
            // Kotlin evaluates these arguments left to right, so each readString takes the next
            // value in write order; !! throws if a null string was read.
            return ProjectResponse(parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProjectResponse?> {
            return arrayOfNulls(size)
        }

    }
}
