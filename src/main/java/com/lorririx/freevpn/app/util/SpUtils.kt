package com.lorririx.freevpn.app.util

import com.blankj.utilcode.util.SPUtils

/**
 * Settings kept in utilcode's default store, the one LineAdapter reads with SPUtils.getInstance().
 */
object SpUtils {

    fun getString(key: String, default: String = ""): String {
        return SPUtils.getInstance().getString(key, default)
    }

    fun getInt(key: String, default: Int = 0): Int {
        return SPUtils.getInstance().getInt(key, default)
    }

    /**
     * Stores a String, Int, Long, Boolean or Float under key.
     */
    fun put(key: String, value: Any) {
        when (value) {
            is String -> SPUtils.getInstance().put(key, value)
            is Int -> SPUtils.getInstance().put(key, value)
            is Long -> SPUtils.getInstance().put(key, value)
            is Boolean -> SPUtils.getInstance().put(key, value)
            is Float -> SPUtils.getInstance().put(key, value)
        }
    }
}
