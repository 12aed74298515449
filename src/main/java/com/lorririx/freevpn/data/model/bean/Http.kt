package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The relay the tunnel goes through; stored by the main screen for VirusService.
 */
data class Http(var server_addr: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server_addr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Http> {
        override fun createFromParcel(parcel: Parcel): Http {
            return Http(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Http?> {
            return arrayOfNulls(size)
        }
    }
}
