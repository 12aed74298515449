/*
 * Pairs a title with a list of LineTitleItem and moves them across Parcels. The title goes first,
 * then the list size, then each item, and createFromParcel reads them back in that order.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LineAreaResponse(
    var title: String,
    var list: ArrayList<LineTitleItem>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LineAreaResponse> {
        override fun createFromParcel(parcel: Parcel): LineAreaResponse {
            val title = parcel.readString()
            // The count written before the items tells the loop how many to read. With zero, the
            // loop is skipped and the list is empty.
            val total = parcel.readInt()
            val array = ArrayList<LineTitleItem>(total).apply {
                var index = 0
                while (index < total){
                    add(LineTitleItem.createFromParcel(parcel))
                    index++
                }
            }
            return LineAreaResponse(title!!, array)
        }

        override fun newArray(size: Int): Array<LineAreaResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }


}
