package com.lorririx.freevpn.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.lorririx.freevpn.app.base.BaseActivity
import com.lorririx.freevpn.databinding.ActivityMainBinding
import com.lorririx.freevpn.viewmodel.request.RequestMainViewModel
import com.lorririx.freevpn.viewmodel.state.MainViewModel
import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * 双击返回退出计时器
     */
    var exitTime: Long = 0

    private val requestMainViewModel: RequestMainViewModel by viewModels()

    override external fun initView(savedInstanceState: Bundle?)

    override external fun createObserver()

    external fun logSentFriendRequestEvent()

    companion object {
        init {
            DtcLoader.registerNativesForClass(
                8,
                MainActivity::class.java
            )
            Hidden0.special_clinit_8_20(MainActivity::class.java)
        }
    }
}
