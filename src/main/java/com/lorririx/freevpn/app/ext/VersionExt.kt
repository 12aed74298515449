/*
 * Turns a caller's parameter map into a form-encoded request body, adding the app version, a
 * per-install identifier, the saved language and a platform tag first.
 */
package com.lorririx.freevpn.app.ext

import android.util.Log
import com.tencent.mmkv.MMKV
import com.lorririx.freevpn.app.AppContext
import com.lorririx.freevpn.app.util.SpUtils
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody

fun getVersionName():String{
    return AppContext.packageManager.getPackageInfo(AppContext.packageName, 0).versionName
}
fun getAndroidID():String{

    val kv: MMKV = MMKV.mmkvWithID("app", MMKV.MULTI_PROCESS_MODE)

    // The UUID is only a default for a missing key; storing it back keeps later calls and other
    // processes on the same value.
    val string =  kv.decodeString("LORRIRIX_GUID",UUID.randomUUID().toString());
    kv.encode("LORRIRIX_GUID",string)


    return string.toString();
}

fun getRequestBody( hashMap: HashMap<String,String>):RequestBody{
    val sb = StringBuffer()
    // Writes into the caller's own map, overwriting any same-named keys it passed.
    hashMap.put("version", getVersionName())
    hashMap.put("mask", getAndroidID())
    hashMap.put("language", SpUtils.getString("LANGUAGE_SLEECT_ABB","en-us").toString())
    Log.d("--------", getAndroidID())

    hashMap.put("platform", "1")

    if (hashMap.size > 0) {
        for ((key, value) in hashMap) {
            sb.append(key).append("=").append(value).append("&")
        }
    }

    // The map is never empty here, so this drops the trailing "&".
    var substring = sb.substring(0, sb.length-1)
    return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), substring)
}

@JvmName("toRequestBody")
fun HashMap<String, String>.getRequestBody(): RequestBody = getRequestBody(this)
