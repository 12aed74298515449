/*
 * Holds one help entry (id, title and page url) that can travel in a Parcel, written and read back
 * as an int, then two strings.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ContactItem(
    var id: Int,
    var title: String,
    var url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactItem> {
        override fun createFromParcel(parcel: Parcel): ContactItem {
            // Delegates to the private constructor, which reads in the same order; a null string
            // there throws at !!.
            return ContactItem(parcel)
        }

        override fun newArray(size: Int): Array<ContactItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        title = parcel.readString()!!,
        url = parcel.readString()!!
    )
}
