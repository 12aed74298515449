/*
 * Persists line data in two multi-process MMKV instances, so every process opening the same ID
 * sees the same values. A ConnectResponse is stored as JSON under intervpn, and two plain strings
 * are stored under interhttp. Each call reopens its instance by ID rather than holding one.
 */
package com.lorririx.freevpn.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.lorririx.freevpn.data.model.bean.ConnectResponse

object MMKVProcessUtil {

    /**
     * 获取缓存的——Inter线路信息
     */
    fun getInterVPNInfo(): ConnectResponse? {
        // A missing or empty entry returns null without calling Gson; otherwise the stored JSON is
        // parsed with a new Gson on each call.
        val mmkv = MMKV.mmkvWithID("intervpn", MMKV.MULTI_PROCESS_MODE)
        val intervpninfo = mmkv.decodeString("intervpninfo")
        return if (TextUtils.isEmpty(intervpninfo)) null
        else {
            Gson().fromJson(intervpninfo, ConnectResponse::class.java)
        }
    }

    /**
     * 保存缓存的——Inter线路信息
     */
    fun putInterVPNInfo(intervpninfo: ConnectResponse) {
        val mmkv = MMKV.mmkvWithID("intervpn", MMKV.MULTI_PROCESS_MODE)
        mmkv.encode("intervpninfo", Gson().toJson(intervpninfo))
    }


    /**
     * 获取缓存的——InterHttp协议线路信息
     */
    fun getInterHttpInfo(): String {
        val mmkv = MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE)
        // A missing key reads as the empty-string default passed here.
        return mmkv.decodeString("interhttpinfo", "").toString()
    }

    /**
     * 保存缓存的——InterHttp协议线路信息
     */
    fun putInterHttpInfo(interhttpinfo: String) {
        val mmkv = MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE)
        mmkv.encode("interhttpinfo", interhttpinfo)
    }

    /**
     * 获取缓存的——InterHttp协议跳转Ip
     */
    fun getJumpHttpAddressIp(): String {
        // Shares the interhttp instance with the line info but uses its own key, so each value is
        // written and replaced independently.
        val mmkv = MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE)
        return mmkv.decodeString("interhttpjumpip", "").toString()
    }

    /**
     * 保存缓存的——InterHttp协议跳转Ip
     */
    fun putJumpHttpAddressIp(addressIp: String) {
        val mmkv = MMKV.mmkvWithID("interhttp", MMKV.MULTI_PROCESS_MODE)
        mmkv.encode("interhttpjumpip", addressIp)
    }

}
