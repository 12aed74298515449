/*
 * Property delegate that backs a var with a key in the given MMKV instance. The getter picks its
 * read method from the runtime type of the default value, and the setter picks its write method
 * from the type of the assigned value. Only String, Boolean, Long, Int and Float are handled.
 */
package com.lorririx.freevpn.app.util

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class MMKVPro<T>(private val mmkv: MMKV, private val key: String, private val defValue: T) {

    /**
     * The branch follows defValue, not T: a defValue of 0 reads with getInt. For any other type,
     * MMKV is never read.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(defValue) {
        when (this) {
            is String -> mmkv.getString(key, defValue as String) as T
            is Boolean -> mmkv.getBoolean(key, defValue as Boolean) as T
            is Long -> mmkv.getLong(key, defValue as Long) as T
            is Int -> mmkv.getInt(key, defValue as Int) as T
            is Float -> mmkv.getFloat(key, defValue as Float) as T
            else -> Unit as T
        }
    }

    /**
     * A value of an unsupported type writes nothing and raises no error.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(value) {
            when (this) {
                is String -> mmkv.putString(key, this)
                is Boolean -> mmkv.putBoolean(key, this)
                is Long -> mmkv.putLong(key, this)
                is Int -> mmkv.putInt(key, this)
                is Float -> mmkv.putFloat(key, this)
                else -> Unit
            }
        }
    }

    /**
     * Removes the key from the multi-process "lorririx_mmkv_id" instance opened here, not from the
     * mmkv passed to the constructor.
     */
    fun removeKey(key: String) {
        MMKV.mmkvWithID(
            "lorririx_mmkv_id", MMKV.MULTI_PROCESS_MODE,
            "K_ENCRYPT"
        ).remove(key)
    }
}
