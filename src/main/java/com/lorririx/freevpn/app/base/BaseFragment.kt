/*
 * Gives the app's fragments a shared base that uses the same 735 dp height-based adaptation as
 * BaseActivity. Lazy loading, observers and data loading default to empty, loading indicators go
 * through the extension helpers, and the keyboard is hidden on pause. Subclasses need only
 * implement initView.
 */
package com.lorririx.freevpn.app.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.lorririx.freevpn.app.ext.dismissLoadingExt
import com.lorririx.freevpn.app.ext.hideSoftKeyboard
import com.lorririx.freevpn.app.ext.showLoadingExt
import com.lorririx.freevpn.app.util.LanguagesUtil
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CustomAdapt

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>(), CustomAdapt {
    override fun lazyLoadData() {}

    abstract override fun initView(savedInstanceState: Bundle?)


    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 735f
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    /**
     * Delay value the base fragment uses for lazy loading, whose hook is empty here.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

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


    /**
     * Keeps the keyboard from staying open over the next screen; it does nothing if the fragment
     * has no activity.
     */
    override fun onPause() {
        super.onPause()
        hideSoftKeyboard(activity)
    }


    override fun onAttach(context: Context) {
        //赋值给基类的上下文
        LanguagesUtil.getAttachBaseContext(context)
        super.onAttach(context)
    }
}
