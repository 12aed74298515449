package com.lorririx.freevpn.ui.activity

import android.os.Bundle
import com.lorririx.freevpn.app.base.BaseActivity
import com.lorririx.freevpn.databinding.ActivitySplashBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0
import java.text.SimpleDateFormat

class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    external fun toMain()

    override external fun initView(savedInstanceState: Bundle?)

    companion object {
        init {
            DtcLoader.registerNativesForClass(
                9,
                SplashActivity::class.java
            )
            Hidden0.special_clinit_9_00(SplashActivity::class.java)
        }
    }
}
