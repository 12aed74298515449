/*
 * Groups server lines under a title and a flag URL and parcels them as two strings, a count, and
 * then each LineInfoItem through its own writeToParcel. The private constructor reverses these
 * steps in order.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LineTitleItem(
    var title:String,
    var flag_url:String,
    var list:ArrayList<LineInfoItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(flag_url)
        // With three items, this writes 3 followed by three records of one int and four strings
        // each.
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineTitleItem> {
        override fun createFromParcel(parcel: Parcel): LineTitleItem {
            return LineTitleItem(parcel)
        }

        override fun newArray(size: Int): Array<LineTitleItem?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel):this(
        title = parcel.readString()!!,
        flag_url = parcel.readString()!!,
        list = parcel.readInt().let { size ->
            ArrayList<LineInfoItem>(size).apply {
                // Using LineInfoItem.CREATOR keeps the nested reads aligned with
                // LineInfoItem.writeToParcel.
                repeat(size) { add(LineInfoItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    )
}
