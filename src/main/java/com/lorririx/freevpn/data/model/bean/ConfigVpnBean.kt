/*
 * Holds a configuration made of two China lists, a global IP list, two integer settings, a top-bar
 * bean and an HTTP bean, and carries it between Android components as a Parcel. writeToParcel
 * writes the fields in one fixed order, and the private Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. The two must therefore change
 * together. Each nested bean is written by its own writeToParcel and rebuilt by its own CREATOR.
 */
package com.lorririx.freevpn.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ConfigVpnBean(
        var china_ip_list: ChinaIpList,
        var china_domain_list: ChinaDomainList,
        var global_ip_list: GlobalIpList,
        var show_launch_ad: Int,
        var home_topbar: HomeTopbar,
        var show_score_time: Int,
        var http: Http) :
        Parcelable {
    /**
     * Android finds this companion by the name CREATOR to rebuild instances; newArray only
     * allocates null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfigVpnBean> {
        override fun createFromParcel(parcel: Parcel): ConfigVpnBean {
            return ConfigVpnBean(parcel)
        }

        override fun newArray(size: Int): Array<ConfigVpnBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so the method returns false here before the cast
        // below can fail.
        if (javaClass != other?.javaClass) return false

        other as ConfigVpnBean

        if (china_ip_list != other.china_ip_list) return false
        if (china_domain_list != other.china_domain_list) return false
        if (global_ip_list != other.global_ip_list) return false
        if (show_launch_ad != other.show_launch_ad) return false
        if (home_topbar != other.home_topbar) return false
        if (show_score_time != other.show_score_time) return false
        return http == other.http
    }

    /**
     * Mixes the same seven fields that equals compares, each step multiplying by 31, so equal
     * objects always give equal hashes; the two Int fields are added as their raw values.
     */
    override fun hashCode(): Int {
        var result = china_ip_list.hashCode()
        result = 31 * result + china_domain_list.hashCode()
        result = 31 * result + global_ip_list.hashCode()
        result = 31 * result + show_launch_ad
        result = 31 * result + home_topbar.hashCode()
        result = 31 * result + show_score_time
        result = 31 * result + http.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the contract the Parcel constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            china_ip_list.writeToParcel(this, flags)
            china_domain_list.writeToParcel(this, flags)
            global_ip_list.writeToParcel(this, flags)
            writeInt(show_launch_ad)
            home_topbar.writeToParcel(this, flags)
            writeInt(show_score_time)
            http.writeToParcel(this, flags)
        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote, because a Parcel has no field names; reading
     * any field out of place shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
            ChinaIpList.CREATOR.createFromParcel(parcel),
            ChinaDomainList.CREATOR.createFromParcel(parcel),
            GlobalIpList.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            HomeTopbar.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            Http.CREATOR.createFromParcel(parcel))
}
