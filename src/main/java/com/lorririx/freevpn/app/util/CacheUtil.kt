/*
 * Stores three boolean app flags in the MMKV instance with ID "app". The first-launch flag reads
 * true until it is set, and the splash and home ad flags read false until they are set; setFirst
 * returns whether the write succeeded.
 */
package com.lorririx.freevpn.app.util

import com.tencent.mmkv.MMKV

/**
 * 缓存工具类
 */
object CacheUtil {

    fun setFirst(first:Boolean):Boolean{
        return MMKV.mmkvWithID("app").encode("first",first)
    }

    fun isFirst():Boolean{
        return MMKV.mmkvWithID("app").decodeBool("first",true)
    }

    fun setShowSplashAd(isShow:Boolean){
        MMKV.mmkvWithID("app").encode("ShowSplashAd",isShow)
    }

    fun getShowSplashAd():Boolean{
        return MMKV.mmkvWithID("app").decodeBool("ShowSplashAd",false)
    }

    fun setShowHomeAd(isShow:Boolean){
        MMKV.mmkvWithID("app").encode("ShowHomeAd",isShow)
    }

    fun getShowHomeAd():Boolean{
        return MMKV.mmkvWithID("app").decodeBool("ShowHomeAd",false)
    }

}
