/*
 * Carries the main-screen notice title and url through a Parcel as two strings.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Notice shown on the main screen, with the page it opens.
 */
data class HomeTopbar(
    var title: String,
    var url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeTopbar> {
        override fun createFromParcel(parcel: Parcel): HomeTopbar {
            // Arguments are evaluated left to right, so the first read is title and the second is
            // url, matching writeToParcel; a null string throws at !!.
            return HomeTopbar(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HomeTopbar?> {
            return arrayOfNulls(size)
        }
    }
}
