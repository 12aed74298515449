/*
 * Holds one server line (id, name, region code, IP and flag) and flattens it into an Android
 * Parcel so it can be passed between components. CREATOR rebuilds it through the private
 * constructor, which reads the fields in the same order that writeToParcel wrote them.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LineInfoItem(
    var id:Int,
    var server_name:String,
    var region_code:String,
    var server_ip:String,
    var flag:String
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel layout: one int, then four strings.
        parcel.writeInt(id)
        parcel.writeString(server_name)
        parcel.writeString(region_code)
        parcel.writeString(server_ip)
        parcel.writeString(flag)
    }

    /**
     * Zero means the flattened contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineInfoItem> {
        override fun createFromParcel(parcel: Parcel): LineInfoItem {
            return LineInfoItem(parcel)
        }

        override fun newArray(size: Int): Array<LineInfoItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every readString is forced non-null. The fields can't hold null, so parcels written by
     * writeToParcel always pass this.
     */
    private constructor(parcel: Parcel):this(
        id = parcel.readInt(),
        server_name = parcel.readString()!!,
        region_code = parcel.readString()!!,
        server_ip = parcel.readString()!!,
        flag = parcel.readString()!!
    )

}
