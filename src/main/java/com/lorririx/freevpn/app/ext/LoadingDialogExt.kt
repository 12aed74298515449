/*
 * Keeps one file-level MaterialDialog that every screen shares for loading states. showLoadingExt
 * builds it from the progress layout or reuses it for the same activity, then sets the message and
 * shows it. The Fragment form goes through its host activity and does nothing without one.
 * dismissLoadingExt closes it and clears the reference.
 */
package com.lorririx.freevpn.app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lorririx.freevpn.databinding.LayoutCustomProgressDialogViewBinding

/**
 * The one loading dialog shown at a time.
 */
private var loadingDialog: MaterialDialog? = null

/**
 * Shows the loading dialog with message; a dialog of another screen is replaced.
 */
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中") {
    if (isFinishing) return
    // When there is no dialog yet, or it is bound to another activity, a new one is built; the
    // same activity reuses it.
    if (loadingDialog?.windowContext != this) {
        loadingDialog = MaterialDialog(this)
            .customView(view = LayoutCustomProgressDialogViewBinding.inflate(layoutInflater).root)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .lifecycleOwner(this)
    }
    loadingDialog?.run {
        LayoutCustomProgressDialogViewBinding.bind(getCustomView()).loadingTips.text = message
        show()
    }
}

fun Fragment.showLoadingExt(message: String = "请求网络中") {
    (activity as? AppCompatActivity)?.showLoadingExt(message)
}

fun dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
