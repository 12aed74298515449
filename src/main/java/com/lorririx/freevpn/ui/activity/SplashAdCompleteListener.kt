/*
 * Bridges the ad manager's completion callback to SplashActivity.toMain, which moves on to the
 * main screen.
 */
package com.lorririx.freevpn.ui.activity

import com.lorririx.freevpn.app.util.OnShowAdCompleteListener

class SplashAdCompleteListener(private val activity: SplashActivity): OnShowAdCompleteListener {

    override fun onShowAdComplete() {
        activity.toMain()
    }
}
