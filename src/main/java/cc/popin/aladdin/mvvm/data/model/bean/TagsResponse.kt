/*
 * Holds a tag's name and url and parcels them as two strings. Creator reads them back in the order
 * they were written.
 */
package cc.popin.aladdin.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * tag数据
 */
@SuppressLint("ParcelCreator")
data class TagsResponse(var name: String, var url: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
    }

    class Creator : Parcelable.Creator<TagsResponse> {
        override fun createFromParcel(parcel: Parcel): TagsResponse {
            // Arguments are evaluated in order, so the first read fills name and the second fills
            // url; !! throws on a null read.
            return TagsResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagsResponse?> {
            return arrayOfNulls(size)
        }

    }
}
