/*
 * Hosts the main navigation screen and installs a back-press handler, which reads and writes
 * exitTime to implement double-back-to-exit.
 */
package com.lorririx.freevpn.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.lorririx.freevpn.app.base.BaseActivity
import com.lorririx.freevpn.databinding.ActivityMainBinding
import com.lorririx.freevpn.viewmodel.request.RequestMainViewModel
import com.lorririx.freevpn.viewmodel.state.MainViewModel

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * 双击返回退出计时器
     */
    var exitTime: Long = 0

    private val requestMainViewModel: RequestMainViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Passing this activity as lifecycle owner keeps the callback active only while the
        // activity is started, and removes it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, MainBackPressedCallback(this))
    }

    override fun createObserver() {
    }

    external fun logSentFriendRequestEvent()
}
