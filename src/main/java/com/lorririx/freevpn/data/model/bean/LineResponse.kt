/*
 * Wraps a list of region entries and parcels it as a count followed by each entry in turn. The
 * private constructor reads them back in the same order.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LineResponse(
    var list:ArrayList<LineAreaResponse>
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size comes first so the reader knows how many entries follow. An empty list writes
        // only 0.
        parcel.writeInt(list.size)
        for (response in list) {
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineResponse> {
        override fun createFromParcel(parcel: Parcel): LineResponse {
            return LineResponse(parcel)
        }

        override fun newArray(size: Int): Array<LineResponse?> {
            return arrayOfNulls(size)
        }
    }


    private constructor(parcel: Parcel):this(
        list = parcel.readInt().let { size ->
            ArrayList<LineAreaResponse>(size).apply {
                // Each entry reads its own fields from the shared parcel position, so entries come
                // back in the order they were written.
                repeat(size) { add(LineAreaResponse.CREATOR.createFromParcel(parcel)) }
            }
        }
    )
}
