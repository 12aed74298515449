/*
 * Holds the installed app's version name, read once when this view model is created.
 */
package com.lorririx.freevpn.viewmodel.state

import com.blankj.utilcode.util.AppUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AboutViewModel  : BaseViewModel(){
    var appVersion: String = AppUtils.getAppVersionName()
}
