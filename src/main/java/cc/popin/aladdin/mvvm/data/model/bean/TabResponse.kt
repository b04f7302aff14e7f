/*
 * Wraps a list of ClassifyResponse items for parceling. writeToParcel writes the count first, then
 * each item's own fields. Creator reads the count back and calls ClassifyResponse.CREATOR once per
 * item, so both sides must use the same item layout.
 */
package cc.popin.aladdin.mvvm.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

@SuppressLint("ParcelCreator")
data class TabResponse(var items: ArrayList<ClassifyResponse>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Without this count the reader could not tell where the list ends.
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<TabResponse> {
        override fun createFromParcel(parcel: Parcel): TabResponse {
            val size = parcel.readInt()
            val items = ArrayList<ClassifyResponse>(size)
            repeat(size){
                // Each call consumes exactly one item's fields from the current parcel position.
                items.add(ClassifyResponse.CREATOR.createFromParcel(parcel))
            }
            return TabResponse(items)
        }

        override fun newArray(size: Int): Array<TabResponse?> {
            return arrayOfNulls(size)
        }

    }
}
