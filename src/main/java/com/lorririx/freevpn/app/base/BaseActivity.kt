/*
 * Gives the app's activities a shared base. It sends loading indicators to the extension helpers,
 * wraps the base context through LanguagesUtil, and fixes screen adaptation to height at 735 dp.
 */
package com.lorririx.freevpn.app.base

import android.content.Context
import android.os.Bundle
import com.lorririx.freevpn.app.ext.dismissLoadingExt
import com.lorririx.freevpn.app.ext.showLoadingExt
import com.lorririx.freevpn.app.util.LanguagesUtil
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CustomAdapt
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<VM:BaseViewModel, DB: ViewDataBinding> : BaseVmDbActivity<VM, DB>() ,CustomAdapt{

    /**
     * Show loading
     */
    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    /**
     * Hide loading
     */
    override fun dismissLoading() {

        dismissLoadingExt()

    }

    override fun createObserver() {
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * Runs before onCreate, so resources loaded later come from the wrapped context; a null
     * context reaches super as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        //赋值给基类的上下文
        super.attachBaseContext(newBase?.let { LanguagesUtil.getAttachBaseContext(it) })
    }

    /**
     * Returning false makes the adaptation scale by height, so 735 from getSizeInDp is the design
     * height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 735f
    }
}
