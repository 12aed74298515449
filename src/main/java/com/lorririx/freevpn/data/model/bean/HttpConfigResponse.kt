/*
 * Holds a config of nested list objects, integer ad and rating flags, a top-bar object and an Http
 * object, and moves it across Parcels. writeToParcel writes each field in declaration order, and
 * nested objects write themselves. CREATOR.createFromParcel rebuilds the object by reading that
 * same sequence back.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class HttpConfigResponse(
    var china_ip_list: ChinaIpList,
    var china_domain_list: ChinaDomainList,
    var global_ip_list: GlobalIpList,
    var show_launch_ad: Int,//开屏广告
    var show_home_ad: Int,//首页广告
    var show_ad: Int,
    var home_topbar: HomeTopbar,
    var show_score_time: Int,
    var show_appstore_score_time: Int,
    var show_googleplay_score: Int,
    var http: Http
):Parcelable{
    companion object CREATOR : Parcelable.Creator<HttpConfigResponse> {
        override fun createFromParcel(parcel: Parcel): HttpConfigResponse {
            // A Parcel has no field names, so these reads must match writeToParcel's order
            // exactly. Swapping two readInt calls would silently give one flag another's value,
            // and a misplaced nested read would shift every read after it.
            return HttpConfigResponse(
                ChinaIpList.createFromParcel(parcel),
                ChinaDomainList.createFromParcel(parcel),
                GlobalIpList.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                HomeTopbar.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                Http.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<HttpConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added or reordered here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        china_ip_list.writeToParcel(parcel, flags)
        china_domain_list.writeToParcel(parcel, flags)
        global_ip_list.writeToParcel(parcel, flags)
        parcel.writeInt(show_launch_ad)
        parcel.writeInt(show_home_ad)
        parcel.writeInt(show_ad)
        home_topbar.writeToParcel(parcel, flags)
        parcel.writeInt(show_score_time)
        parcel.writeInt(show_appstore_score_time)
        parcel.writeInt(show_googleplay_score)
        http.writeToParcel(parcel, flags)
    }
}
