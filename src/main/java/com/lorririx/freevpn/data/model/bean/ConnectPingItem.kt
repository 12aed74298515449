/*
 * Holds one ping result (a reply flag, a reply time, a debug flag and a timeout) and carries it
 * between Android components as a Parcel of four ints, written and read back in the same order.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConnectPingItem(
        var isReply: Boolean,
        var replyTime: Int,
        var debug: Boolean,
        var timeOut: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ConnectPingItem> {
        override fun createFromParcel(parcel: Parcel): ConnectPingItem {
            return ConnectPingItem(parcel)
        }

        override fun newArray(size: Int): Array<ConnectPingItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go into the Parcel as 1 or 0 ints, and the constructor reads any nonzero value
        // back as true.
        parcel.writeInt(if (isReply) 1 else 0)
        parcel.writeInt(replyTime)
        parcel.writeInt(if (debug) 1 else 0)
        parcel.writeInt(timeOut)
    }

    /**
     * Reads the four ints in the order writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt())
}
