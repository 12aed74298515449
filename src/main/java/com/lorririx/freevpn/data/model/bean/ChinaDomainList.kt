package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Part of the client config that the app passes on unread, so it holds no fields.
 */
class ChinaDomainList : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChinaDomainList> {
        override fun createFromParcel(parcel: Parcel): ChinaDomainList {
            return ChinaDomainList()
        }

        override fun newArray(size: Int): Array<ChinaDomainList?> {
            return arrayOfNulls(size)
        }
    }
}
