/*
 * Holds fragment and number helpers. One converts pixel sizes to sp using the display's scaled
 * density, and one shows a dialog tied to the fragment's view lifecycle. Two open a store listing
 * in the Play Store app or, when that app cannot handle it, in a browser; both print and swallow
 * any exception.
 */
package com.lorririx.freevpn.app.ext

import android.net.Uri
import android.content.Intent
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lorririx.freevpn.app.AppContext
import com.lorririx.freevpn.app.util.SettingUtil

/**
 * 把px像素 转成sp 文字大小
 * 根据字体大小偏好设置，如：小、正常、大、超大
 * px convert to sp, set the font size according to the size you prefer
 */
fun Float.px2sp(): Float {
    // scaledDensity includes the user's font scale, so with 2.0 an input of 24f gives 12f.
    val fontScale = AppContext.resources.displayMetrics.scaledDensity
    return (this / fontScale)
}

fun Fragment.showMessage(
    message: String,
    title: String = "Warm prompt",
    positiveButtonText: String = "determine",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction : () -> Unit  = {}
){
    // No dialog is shown if the fragment is not attached to an activity.
    val context = this.activity ?: return
    MaterialDialog(context).show {
        cancelable(true)
        // Ties the dialog to the view lifecycle so it is dismissed when the fragment's view is
        // destroyed.
        lifecycleOwner(this@showMessage.viewLifecycleOwner)
        title(text = title)
        message(text = message)
        positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        // An empty label, the default, leaves only the positive button.
        if(negativeButtonText.isNotEmpty()){
            negativeButton(text = negativeButtonText) {
                negativeAction()
            }
        }

        getActionButton(WhichButton.POSITIVE).updateTextColor(color = SettingUtil.getColor(context))
        getActionButton(WhichButton.NEGATIVE).updateTextColor(color = SettingUtil.getColor(context))
    }
}


fun Fragment.toJumpGooglePlay(playPackage: String){
    try {
        //assign market uri
        val uri = Uri.parse("market://details?id=$playPackage")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        //跳转google play 页面
        intent.setPackage("com.android.vending")
        // Checking resolveActivity first avoids starting an intent nothing handles; if no browser
        // resolves either, nothing opens.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        } else {
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=$playPackage")
            if (webIntent.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(webIntent)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun Fragment.toJumpGooglePlayWithMark(mark: String){
    try {
        val uri = Uri.parse(mark)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        //跳转google play 页面
        intent.setPackage("com.android.vending")
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        } else {
            val marketParts = mark.split("market://")
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse("https://play.google.com/store/apps/${marketParts.last()}")
            if (webIntent.resolveActivity(requireContext().packageManager) != null) {
                requireContext().startActivity(webIntent)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
