/*
 * Wraps a list of ProjectResponse items for parceling. writeToParcel writes the item count and
 * then each item's fields inline. Creator reads the count and rebuilds that many items through
 * ProjectResponse.CREATOR.
 */
package cc.popin.aladdin.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

@SuppressLint("ParcelCreator")
data class TabDetailResponse(var items: ArrayList<ProjectResponse>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabDetailResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix lets the reader know how many items follow; for example, 2 is followed
        // by two runs of nine strings.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<TabDetailResponse> {
        override fun createFromParcel(parcel: Parcel): TabDetailResponse {
            val size = parcel.readInt()
            // The capacity comes from the parcel, and a negative count makes the ArrayList
            // constructor throw.
            val items = ArrayList<ProjectResponse>(size)
            repeat(size){
                items.add(ProjectResponse.CREATOR.createFromParcel(parcel))
            }
            return TabDetailResponse(items)
        }

        override fun newArray(size: Int): Array<TabDetailResponse?> {
            return arrayOfNulls(size)
        }

    }
}
