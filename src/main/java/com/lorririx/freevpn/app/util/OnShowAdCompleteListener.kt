package com.lorririx.freevpn.app.util

/** Called when showing an app open ad has finished.
 * 广告展示结束回调
 * */
fun interface OnShowAdCompleteListener {
    /**
     * Called after the ad is dismissed, after it fails to show, or at once when no ad is ready.
     */
    fun onShowAdComplete()
}
