package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Part of the client config that the app passes on unread, so it holds no fields.
 */
class GlobalIpList : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalIpList> {
        override fun createFromParcel(parcel: Parcel): GlobalIpList {
            return GlobalIpList()
        }

        override fun newArray(size: Int): Array<GlobalIpList?> {
            return arrayOfNulls(size)
        }
    }
}
