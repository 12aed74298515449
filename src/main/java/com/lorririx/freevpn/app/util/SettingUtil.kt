/*
 * Reads the theme color from default SharedPreferences, wraps it as a single-state ColorStateList,
 * and checks for a connected VPN network.
 */
package com.lorririx.freevpn.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.lorririx.freevpn.R

/**
 * 设置工具类
 */
object SettingUtil {

    fun getColor(context: Context): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.ffe53839)
        val result = sharedPreferences.getInt("color", defaultColor)
        //判断颜色值，0为默认
        return if (result == 0 || Color.alpha(result) == 255) result else defaultColor
    }


    /*
     * 颜色状态
     * */
    fun getOneColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getColor(context))
        val states = arrayOfNulls<IntArray>(1)
        // An empty state set matches every view state, so the list yields the one color
        // everywhere.
        states[0] = IntArray(0)
        return ColorStateList(states, colors)
    }

    @Suppress("DEPRECATION")
    fun checkVPN(connMgr: ConnectivityManager): Boolean {
        // No VPN network info counts as not connected.
        val networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN) ?: return false
        return networkInfo.isConnected
    }
}
