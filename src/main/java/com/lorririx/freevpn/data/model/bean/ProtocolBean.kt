/*
 * Holds an id, a title and a web URL and parcels them as one int and two strings. CREATOR rebuilds
 * the object through the private constructor, reading in the same order.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ProtocolBean(
    var id:Int,
    var title:String,
    var webUrl:String
)  :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(webUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProtocolBean> {
        override fun createFromParcel(parcel: Parcel): ProtocolBean {
            return ProtocolBean(parcel)
        }

        override fun newArray(size: Int): Array<ProtocolBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow writeToParcel's order; swapping title and webUrl here would swap their
     * values.
     */
    private constructor(parcel: Parcel):this(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        webUrl = parcel.readString()!!
    )
}
