package com.lorririx.freevpn.app.util

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/*
*
* AppOpenManager
*应用打开管理器
* */
private const val LOG_TAG = "AppOpenAdManager"

/** Loads and shows app open ads. */
//应用打开广告管理器
class AppOpenAdManager {
    /**
     * Blocks a second request while one is in flight; cleared by both load callbacks.
     */
    private var isLoadingAd = false
    var isShowingAd = false

    /**
     * Non-null only between a successful load and the ad being dismissed or failing to show.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Milliseconds since the epoch; isAdAvailable uses it to treat an ad older than four hours as
     * unusable.
     */
    private var loadTime: Long = 0

    /**
     * 请求应用程序打开广告。
     *
     * @param context 应用程序/活动上下文。
     */
    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or one is already loading.
        //如果有未使用的广告或广告正在加载中，则不加载广告。
        if (isLoadingAd || isAdAvailable()) return

        isLoadingAd = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    Log.d(LOG_TAG, "onAdLoaded.")
                    Toast.makeText(context, "onAdLoaded", Toast.LENGTH_SHORT).show()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message)
                    Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /** Check if ad was loaded less than n hours ago.
     * 检查广告是否在n小时之内加载的。
     * */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // For 4 hours the limit is 4 * 3,600,000 = 14,400,000 ms.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Check if ad exists and can be shown.
     * 检查广告是否存在并且是否可以显示。
     * */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /** Shows the ad if one isn't already showing.
     * 显示广告（如果尚未显示）。
     * */
    fun showAdIfAvailable(activity: Activity) {
        // Convenience overload for callers that do not need to know when the ad finishes.
        showAdIfAvailable(
            activity,
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                }
            }
        )
    }

    /** Shows the ad if one isn't already showing.
     * 显示广告（如果尚未显示）。
     * */
    fun showAdIfAvailable(
        activity: Activity,
        onShowAdCompleteListener: OnShowAdCompleteListener
    ) {
        // If the app open ad is already showing, do not show the ad again.
        //如果已经显示应用程序打开广告，则不要再次显示广告。
        if (isShowingAd) {
            Log.d(LOG_TAG, "The app open ad is already showing.")
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        //如果应用程序打开的广告尚不可用，请调用回调，然后加载广告。
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.")
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
            return
        }
        Log.d(LOG_TAG, "Will show ad.")
        // The callback must be set before show() so that dismissal and failure are both reported.
        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                //将引用设置为null因此isAdAvailable()返回false。
                appOpenAd = null
                isShowingAd = false
                Log.d(LOG_TAG, "onAdDismissedFullScreenContent.")
                Toast.makeText(activity, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT)
                    .show()
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                Toast.makeText(activity, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT)
                    .show()
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(LOG_TAG, "onAdShowedFullScreenContent.")
                Toast.makeText(activity, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show()
            }
        }
        // Set before show() so a second call made while the ad opens returns early.
        isShowingAd = true
        appOpenAd!!.show(activity)
    }
}
