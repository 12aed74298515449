/*
 * Launch screen that, on the first start, records a timestamp and a counter for store-rating
 * prompts. It then either shows an app-open ad, whose completion listener calls toMain, or goes
 * straight to MainActivity.
 */
package com.lorririx.freevpn.ui.activity

import android.content.Intent
import android.os.Bundle
import com.lorririx.freevpn.app.App
import com.lorririx.freevpn.app.base.BaseActivity
import com.lorririx.freevpn.app.util.CacheUtil
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.databinding.ActivitySplashBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    /**
     * The formatter is lazy, so it is built only when the first-start branch needs it, and it uses
     * the default locale.
     */
    val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing the splash removes it from the back stack, so pressing back in MainActivity
        // does not return here.
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The store-rating prompts count their wait from the first start.
        if (CacheUtil.isFirst()) {
            SpUtils.put("SHOW_APPSTORE_SCORE_TIME", simpleDateFormat.format(Date()))
            SpUtils.put("SHOW_APPSTORE_JUMP", 1)
            // Clearing the flag after the writes means these two values are stored only once.
            CacheUtil.setFirst(false)
        }
        if (CacheUtil.getShowSplashAd()) {
            App.intance.appOpenAdManager.showAdIfAvailable(this, SplashAdCompleteListener(this))
        } else {
            toMain()
        }
    }
}
