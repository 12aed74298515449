/*
 * Applies the app locale chosen by the integer stored under LANGUAGE_SELECT_POINT to a Context.
 * From API 24, getAttachBaseContext returns a new configuration context carrying that locale.
 * Below API 24, it changes the application resources' configuration in place and returns the same
 * context. systemLocale separately maps the device language to one of three locales.
 */
package com.lorririx.freevpn.app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.util.DisplayMetrics
import androidx.annotation.RequiresApi
import java.util.Locale

/**
 * 多语言切换 等等功能
 */
object LanguagesUtil {


    fun getAttachBaseContext(context: Context): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //在 api24 开始可以设置多语言组
            setAppLanguageApi24(context)
        } else {
            //之前只允许有一种语言的偏好
            setAppLanguage(context)
            context
        }
    }

    /**
     * Changes the application's shared Configuration and pushes it into Resources with
     * updateConfiguration, so it affects every user of those resources, not only the passed
     * context.
     */
    fun setAppLanguage(context: Context) {
        // getting resources object for current context
        var resources = context.applicationContext.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        // Change locale settings in the app.
        val conf = resources.configuration
        val appLocale = getAppLocale()
        conf.locale = appLocale
        //当个语言种类
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(appLocale)
            LocaleList.setDefault(localeList)
            conf.setLocales(localeList)
            context.applicationContext.createConfigurationContext(conf)
            Locale.setDefault(appLocale)
        }

        resources.updateConfiguration(conf, metrics)
    }


    @RequiresApi(Build.VERSION_CODES.N)
    private fun setAppLanguageApi24(context: Context): Context {
        val resources = context.resources
        val config = resources.configuration
        val appLocale = getAppLocale()
        config.setLocale(appLocale)
        config.setLocales(LocaleList(appLocale))
        return context.createConfigurationContext(config)
    }

    private fun getAppLocale(): Locale {
        // The default 7 maps to English, so an unset preference gives English; a stored 3 gives
        // Locale.JAPAN, and any value outside 0 to 7 also gives English.
        when (SpUtils.getInt("LANGUAGE_SELECT_POINT", 7)) {
            0 -> return Locale.SIMPLIFIED_CHINESE
            1 -> return Locale.ITALIAN
            2 -> return Locale.FRANCE
            3 -> return Locale.JAPAN
            4 -> return Locale.GERMAN
            5 -> return Locale.TRADITIONAL_CHINESE
            6 -> return Locale.KOREA
            7 -> return Locale.ENGLISH
            else ->   //其他值默认使用英语
                return Locale.ENGLISH
        }
    }


    private val systemLocale: Locale
        get() {
            // Only the language part is compared, so any Chinese variant maps to Locale.CHINA, and
            // so does every language other than English or Japanese.
            val language =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleList.getDefault()[0].language else Locale.getDefault().language

            return if (language == Locale.CHINA.language) {
                Locale.CHINA
            } else if (language == Locale.ENGLISH.language) {
                Locale.ENGLISH
            } else if (language == Locale.JAPANESE.language) {
                Locale.JAPANESE
            } else {
                //默认选择简体中文
                Locale.CHINA
            }
        }


}
