/*
 * Drives the home screen of a VPN client: it binds to the tunnel service through VpnConnection,
 * which reports back via stateChanged, and turns those states into UI. A connect tap asks
 * requestMainViewModel for the chosen line, whose result triggers a client-config request. The
 * config response sets ad visibility, the notice bar and whether a rewarded ad plays before
 * establishVpn gets system VPN consent and starts VirusService. Disconnecting goes through App,
 * and a long enough session opens a score screen. State shared across these steps lives in
 * vpnConnectState, the cached rewarded ad, scoreShowTime and SpUtils keys such as the start time
 * and the selected line.
 */
package com.lorririx.freevpn.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.lorririx.freevpn.app.App
import com.lorririx.freevpn.app.AppContext
import com.lorririx.freevpn.app.eventViewModel
import com.lorririx.freevpn.app.aidl.VpnConnection
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.app.ext.px2sp
import com.lorririx.freevpn.app.ext.toJumpGooglePlay
import com.lorririx.freevpn.app.ext.toJumpGooglePlayWithMark
import com.lorririx.freevpn.app.util.CacheUtil
import com.lorririx.freevpn.app.util.MMKVProcessUtil
import com.lorririx.freevpn.app.util.SettingUtil
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.app.weight.UpdateDialog
import com.lorririx.freevpn.data.model.bean.ProtocolBean
import com.lorririx.freevpn.data.model.bean.UpdateResponse
import com.lorririx.freevpn.databinding.FragmentMainBinding
import com.lorririx.freevpn.R
import com.lorririx.freevpn.service.BaseService
import com.lorririx.freevpn.service.VirusService
import com.lorririx.freevpn.viewmodel.request.RequestMainViewModel
import com.lorririx.freevpn.viewmodel.state.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState

/**
 * Receives tunnel state through the VpnConnection.CallBack interface; the binding is opened in
 * initView and released in onDestroyView.
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>(), VpnConnection.CallBack {

    /**
     * Holds at most one preloaded ad. loadRewardedAd requests one only while this is null, and
     * both a dismissed and a failed show clear it.
     */
    var mRewardedAd: RewardedInterstitialAd? = null

    private lateinit var manager: ReviewManager

    private var requestVpnConnect: ActivityResultLauncher<Intent>? = null

    /**
     * Last state passed to stateChanged. Its canStop flag decides whether the connect button
     * starts or stops the tunnel and whether line selection is allowed. It starts as Idle until
     * the service reports.
     */
    var vpnConnectState: BaseService.State = BaseService.State.Idle

    internal val requestMainViewModel: RequestMainViewModel by viewModels()

    /**
     * The same pattern writes VPN_START_TIME and later parses it back in toConnectVpn, so both
     * sides must keep this format.
     */
    val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

    val hourMinuteFormat by lazy { SimpleDateFormat("HH:mm") }

    /**
     * Minutes of connection after which a disconnect opens the score screen. It defaults to 30 and
     * is replaced by show_score_time from each client config.
     */
    var scoreShowTime = 30

    private var handler: Handler = Handler()

    /**
     * Built with the fragment's handler, which it is constructed with for its callbacks.
     */
    private val connection = VpnConnection(handler)

    override fun initView(savedInstanceState: Bundle?) {
        // Binding comes first, so the current tunnel state can reach stateChanged while the rest
        // of the view is set up.
        connection.connect(requireContext(),this)
        manager = ReviewManagerFactory.create(requireContext())
        mDatabind.setClick(ProxyClick())
        requireView().run {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val mTextTitle: TextView = toolbar.findViewById(R.id.toolbar_title)
            val mIvRight: ImageView = toolbar.findViewById(R.id.toolbar_image)
            toolbar.initImage(
                mTextTitle,
                "",
                mIvRight,
                R.drawable.hperson
            ) {
                nav().navigateAction(R.id.action_mainfragment_to_profileFragment)
            }
        }

        MobileAds.initialize(requireContext()) {}
        val adRequest = AdRequest.Builder().build()
        mDatabind.adView.loadAd(adRequest)
        mDatabind.adView.visibility = View.VISIBLE
        requestMainViewModel.getUpdate()

        mDatabind.homeTextLineName.isSelected = true
        loadRewardedAd()


        // Shows the notice cached from an earlier client config at once, before any network reply.
        // The text holds the title twice, so "Hi" becomes "Hi Hi".
        val noticeTitle = SpUtils.getString("HOME_NOTICE_TITLE", "")

        if(!noticeTitle.isNullOrEmpty()){
            mDatabind.txPmd.visibility = View.VISIBLE
            mDatabind.txPmd.isSelected = true
            mDatabind.txPmd. setText("$noticeTitle $noticeTitle")
        } else {
            mDatabind.txPmd.visibility = View.INVISIBLE
        }

        mDatabind.homeVoiceTime.format = "H:MM:SS"

        // Line name and image come from the last selected line kept in SpUtils. Without one, the
        // select-location text and the homenet placeholder show.
        mDatabind.homeTextLineName.text =
            SpUtils.getString("LINE_NAME_CONNECT", getString(R.string.selectlocation))
        Glide.with(requireContext())
            .load(SpUtils.getString("LINE_IMG_URL_CONNECT"))
            .centerCrop()
            .placeholder(R.drawable.homenet)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(mDatabind.homeLineImage)
        requestVpnConnect =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { atv ->
                if (atv.resultCode == Activity.RESULT_OK) startVpn()
            }


    }

    override fun createObserver() {
        super.createObserver()
        requestMainViewModel.updateData.observe(this) {
            Log.d("---------%--------", it.toString())
            parseState(it, { responseData ->
                val versionNumber = AppUtils.getAppVersionName()
                val server = responseData.version.toString()
                val versionParts = versionNumber.split(".")
                val serverParts = server.split(".")
                try {
                    // Versions are compared part by part as integers, so "1.10" is newer than
                    // "1.9" and a missing part counts as 0. A non-numeric part throws and is caught
                    // below, and then no update dialog is shown.
                    val newer = (0 until maxOf(versionParts.size, serverParts.size)).map {
                        serverParts.getOrElse(it) { "0" }.toInt().compareTo(versionParts.getOrElse(it) { "0" }.toInt())
                    }.firstOrNull { it != 0 } ?: 0
                    if (newer > 0) {
                        update(responseData)
                    }
                } catch (e:NumberFormatException) {}
            })
        }

        // Second step of a connect. On success the returned line info is stored and the client
        // config is requested. On failure the UI is reset to disconnected and the server message
        // is shown.
        requestMainViewModel.connectData.observe(this) {
            parseState(it, { responseData ->
                MMKVProcessUtil.putInterVPNInfo(responseData)
                requestMainViewModel.getClientConfig()
            }, { err ->
                vpnDisConnected()
                ToastUtils.showLong(err.errorMsg)
            })
        }

        requestMainViewModel.connectSuccessData.observe(this) {}

        // Third step of a connect. The config decides ads, the notice bar, the score threshold and
        // whether a rewarded ad runs before the tunnel starts.
        requestMainViewModel.clientConfigData.observe(this) {
            parseState(it, { responseData ->

                if(responseData.http!= null){
                    MMKVProcessUtil.putJumpHttpAddressIp(responseData.http.server_addr)
                    val httpJson = Gson().toJson(responseData.http)
                    MMKVProcessUtil.putInterHttpInfo(httpJson)
                }

                // Only the value 1 turns a flag on. Any other number turns it off.
                CacheUtil.setShowSplashAd(responseData.show_launch_ad == 1)
                CacheUtil.setShowHomeAd(responseData.show_home_ad == 1)

                if(responseData.show_home_ad == 1){
                    mDatabind.adView.visibility = View.VISIBLE
                }else{
                    mDatabind.adView.visibility = View.GONE
                }

                responseData.home_topbar?.let {


                    val noticeTitle = it.title

                    // An empty title hides the bar but leaves the stored title and url untouched,
                    // so the next initView shows the older notice again.
                    if(noticeTitle.isNullOrEmpty()){
                        mDatabind.txPmd.visibility = View.INVISIBLE
                    }else{
                        mDatabind.txPmd.visibility = View.VISIBLE
                        mDatabind.txPmd. setText("${it.title} ${it.title}")
                        mDatabind.txPmd.isSelected = true
                        SpUtils.put("HOME_NOTICE_TITLE",it.title)
                        SpUtils.put("HOME_NOTICE_URL",it.url)
                    }
                }



                scoreShowTime = responseData.show_score_time
                // Both branches reach establishVpn. showRewardedVideo calls it after the ad is
                // dismissed or fails to show, or at once when no ad is cached.
                if(responseData.show_ad == 1){
                    showRewardedVideo()
                } else {
                    establishVpn()
                }

                // The start time is saved when the config arrives, before the tunnel reports
                // Connected. toConnectVpn later reads VPN_START_TIME to measure the session.
                val date = Date(System.currentTimeMillis())
                val result = simpleDateFormat.format(date)
                SpUtils.put("VPN_START_TIME",result)
                val result2 = hourMinuteFormat.format(date)
                SpUtils.put("VPN_H_M_TIME_START",result2)
                toStoreReview(responseData.show_googleplay_score)

            })
        }

        eventViewModel.lineSelectEvent.observeInFragment(this) {
            mDatabind.homeTextLineName.text = it.lineName
            Glide.with(requireContext()).load(it.imgUrl).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.homenet)
                .dontAnimate().into(mDatabind.homeLineImage)
        }
    }


    /**
     * Compares whole minutes since SHOW_APPSTORE_SCORE_TIME with storeTime. For example, stored
     * 10:00:00, now 10:45:30 and storeTime 30 give 45, so the review flow is requested. Integer
     * division counts 89 seconds as 1 minute.
     */
    fun toStoreReview(storeTime:Int){
        val scoreShowTime = SpUtils.getString("SHOW_APPSTORE_SCORE_TIME","")
        val date = Date(System.currentTimeMillis())
        val scoreDate  = simpleDateFormat.parse(scoreShowTime)
        val minsTime = (date.time - scoreDate.time)/1000/60
        if(minsTime >= storeTime){
            toScoreStore()
        }
    }


    /**
     * The in-app review is launched only when the request task succeeds. The outcome of the launch
     * is not read.
     */
    fun toScoreStore(){
        (manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo: ReviewInfo = request.result
                (manager.launchReviewFlow(requireActivity(), reviewInfo)
                    .addOnCompleteListener {  })
            }
        })
    }

    fun update(data: UpdateResponse) {
        // Does nothing while the fragment has no activity. The update button closes the dialog and
        // opens the store page for app_package_name from the response.
        activity?.let {
            UpdateDialog(it).apply {
                cancelText { }
                updateText {
                    dismiss()
                    toJumpGooglePlay(data.app_package_name)
                }
                setUpdateDes(data.update_msg)
                setUpdateType(data.update_type)
                show()
            }
        }
    }


    /**
     * Handlers bound to the layout through setClick in initView. They call back into the
     * fragment's state and navigation.
     */
    inner class ProxyClick {
        fun toLine() {
            // Line changes are refused while the tunnel can be stopped, so the line used by a
            // running session is not switched underneath it.
            if(!vpnConnectState.canStop){
            nav().navigateAction(R.id.action_mainfragment_to_lineFragment)}
            else{
                ToastUtils.showLong("Disconnect the VPN and select a line")
            }
        }

        fun toNoticeWeb() {
            val url = SpUtils.getString("HOME_NOTICE_URL", "").toString()
            val mBundle = Bundle()
            // market: links open through Play. Only other URLs open in the web view.
            if (url.contains("market:")) {
                toJumpGooglePlayWithMark(url)
            } else {
                mBundle.putParcelable("WEB_PROTOCOL_INFO",
                    ProtocolBean(0, "", url)
                )
                nav().navigateAction(R.id.action_mainfragment_to_webViewFragment, mBundle)
            }
        }

        /**
         * One button toggles the tunnel: vpnConnectState.canStop picks stopping over starting. The
         * line id defaults to 0 when none has been selected.
         */
        fun toConnectVpn() {
            val cm =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            Log.d("-----ivpn------", SettingUtil.checkVPN(cm).toString())
            val id = SpUtils.getInt("LINE_ID_CONNECT", 0)
            if (!(vpnConnectState.canStop)) {
                // Starting shows the progress view and the connecting text, then requests the
                // line. The chain continues in the connectData observer.
                mDatabind.superview.startAnimation(anim)
                mDatabind.superview.visibility = View.VISIBLE
                mDatabind.homeVpnConnectText.text = getString(R.string.lianjiezhong)
                requestMainViewModel.connectVpn("1", id.toString())

            } else {
                // Stopping is asynchronous. The UI changes only when stateChanged reports Stopped.
                stopVpn()

                val strStart = SpUtils.getString("VPN_START_TIME")
                val date = Date(System.currentTimeMillis())
                val startDate  = simpleDateFormat.parse(strStart)
                // allTime is in seconds and mTime in whole minutes. For example, a start at
                // 10:00:00 and a stop at 10:31:20 give 1880 and 31; with scoreShowTime 30, the
                // score screen opens with 1880.
                val allTime = (date.time - startDate.time)/1000
                val mTime = (date.time - startDate.time)/60/1000
                val date2 = Date(System.currentTimeMillis())
                val result = hourMinuteFormat.format(date2)
                SpUtils.put("VPN_STOP_TIME",result)
                if(mTime>=scoreShowTime){
                    nav().navigateAction(R.id.action_mainfragment_to_scoreFragment,
                        Bundle().apply {
                            putLong(
                                "VPN_CONNECT_TIME_LONG", allTime
                            )
                        })
                }
                mDatabind.homeVoiceTime.stop()
            }
        }
    }

    /**
     * Runs on each Connected report. It hides the progress view, reports success to the server and
     * restarts the session timer from zero.
     */
    private fun vpnConnected() {
        mDatabind.superview.visibility = View.INVISIBLE
        mDatabind.homeImageVpn.setImageResource(R.drawable.circle2)
        mDatabind.homeImageOffOn.setImageResource(R.drawable.on2)
        mDatabind.homeImageOffOn.visibility = View.INVISIBLE
        mDatabind.homeVpnConnectText.text = getString(R.string.connected)
        requestMainViewModel.connectSuccessReport()
        startVpnTime()
        mDatabind.vpnConnectStateText.text = getString(R.string.vpnstatetitleon)
    }

    /**
     * Resets every connection widget to the off look and hides the timer. Both a Stopped state and
     * a failed connect request land here.
     */
    internal fun vpnDisConnected() {
        mDatabind.superview.visibility = View.INVISIBLE
        mDatabind.homeImageVpn.setImageResource(R.drawable.circle1)
        mDatabind.homeImageOffOn.setImageResource(R.drawable.off)
        mDatabind.homeImageOffOn.visibility = View.VISIBLE
        mDatabind.homeVpnConnectText.text = getString(R.string.disconnected)
        mDatabind.homeVoiceTime.visibility = View.INVISIBLE
        mDatabind.vpnConnectStateText.text = getString(R.string.vpnstatetitle)
    }

    /**
     * Same reset as vpnDisConnected, except the on/off image keeps whatever visibility it had.
     */
    private fun vpnError() {
        mDatabind.superview.visibility = View.INVISIBLE
        mDatabind.homeImageVpn.setImageResource(R.drawable.circle1)
        mDatabind.homeImageOffOn.setImageResource(R.drawable.off)
        mDatabind.homeVpnConnectText.text = getString(R.string.disconnected)
        mDatabind.homeVoiceTime.visibility = View.INVISIBLE
        mDatabind.vpnConnectStateText.text = getString(R.string.vpnstatetitle)
    }

    private fun startVpnTime() {
        mDatabind.homeVoiceTime.visibility = View.VISIBLE
        // The two currentTimeMillis calls cancel to about zero. The base is therefore the current
        // elapsedRealtime, and the display counts up from 0.
        mDatabind.homeVoiceTime.base = -(System.currentTimeMillis() - System.currentTimeMillis()) + SystemClock.elapsedRealtime()
        mDatabind.homeVoiceTime.format = "%s"
        mDatabind.homeVoiceTime.textSize =
            resources.getDimensionPixelSize(R.dimen.sp_26).toFloat().px2sp()
        mDatabind.homeVoiceTime.start()
    }


    /**
     * VpnService.prepare returns null when consent has already been given, so the service starts
     * directly. Otherwise the system consent screen opens and onActivityResult handles the answer.
     */
    fun establishVpn(){
        val vpnIntent = VpnService.prepare(context)
        if (vpnIntent == null) {
            startInter()
        } else startActivityForResult(vpnIntent, SETUP_VPN_CODE)
    }

    fun startInter() {
        VirusService.starInter(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code matches the one that establishVpn passes to startActivityForResult.
        // A declined consent starts nothing and shows the tunnel as off.
        if (requestCode == SETUP_VPN_CODE) {
            if (resultCode == Activity.RESULT_OK) startInter() else vpnDisConnected()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases what initView's connect took, so each view holds one binding.
        connection.disconnect(requireContext())
    }

    /**
     * Starts VirusService as a foreground service from the application context rather than from
     * the fragment's activity.
     */
    fun startService() {
        ContextCompat.startForegroundService(AppContext, Intent(AppContext, VirusService::class.java))
    }

    /**
     * Called from the launcher registered in initView. It does nothing while the fragment has no
     * activity.
     */
    private fun startVpn() {
        activity?.startService(Intent(requireActivity(), VirusService::class.java))
    }

    /**
     * Stopping is delegated to App. The resulting Stopped state comes back through stateChanged.
     */
    private fun stopVpn() = App.intance.stopService()

    /**
     * Only Connected and Stopped change the UI. The in-between states are just recorded. The state
     * is stored after the UI update and mirrored to App.
     */
    override fun stateChanged(state: BaseService.State,msg: String?) {

        when (state) {
            BaseService.State.Connected -> {
                vpnConnected()
            }
            BaseService.State.Stopped -> {
                vpnDisConnected()
            }

            BaseService.State.Idle -> {
            }

            BaseService.State.Stopping -> {
            }

            BaseService.State.Connecting -> {
            }
        }

        vpnConnectState = state
        App.intance.setVpnConnected(state)
    }





    /**
     * Maps the truncated animation time to a progress value. Since ViewBarAnim passes
     * interpolatedTime.toInt(), every fraction below 1.0 gives 0 and the final frame gives 99.
     */
    private val onAnimationListener by lazy {
        object : OnAnimationListener {
            override fun howToChangeText(interpolatedTime: Int): Int? {
                return (interpolatedTime * 99)
            }

        }
    }

    /**
     * Built lazily on the first connect tap and reused for every later tap.
     */
    private val anim by lazy {
        ViewBarAnim().apply {
            duration = 0
        }
    }

    /**
     * Compared in onActivityResult to recognise the answer to establishVpn's consent request.
     */
    private val SETUP_VPN_CODE = 10001

    /**
     * A failed load leaves the field null. The next showRewardedVideo then skips the ad, goes
     * straight to establishVpn and tries loading again.
     */
    internal fun loadRewardedAd() {
        if (mRewardedAd == null) {
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(
                requireActivity(),
                "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN",
                adRequest,
                object : RewardedInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
                        mRewardedAd = rewardedAd
                    }
                })
        }
    }

    /**
     * Runs on the main dispatcher because showing an ad and the callbacks that follow touch the
     * activity and the UI.
     */
    internal fun showRewardedVideo(){

        GlobalScope.launch (Dispatchers.Main){
            if (mRewardedAd != null) {
                // The callback is set before show so that dismissal or a show failure continues
                // the connect flow. Only dismissal starts preloading the next ad.
                mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mRewardedAd = null
                        loadRewardedAd()
                        establishVpn()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        mRewardedAd = null
                        establishVpn()
                    }

                    override fun onAdShowedFullScreenContent() {

                    }
                }
                mRewardedAd?.show(
                    requireActivity()
                ) { }
            } else{
                loadRewardedAd()
                establishVpn()
            }
        }
    }

    /**
     * Reads the granted amount from the reward item and logs that a reward was earned.
     */
    private fun onUserEarnedReward(rewardItem: RewardItem) {

        val rewardAmount = rewardItem.amount
        Log.d("TAG", "User earned the reward.")
    }


    /**
     * Each frame sets superview's value from onAnimationListener. The !! relies on the listener
     * returning non-null, which the listener above always does.
     */
    private inner class ViewBarAnim : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            val changeText =
                onAnimationListener.howToChangeText(interpolatedTime = interpolatedTime.toInt())
            Log.d("----view---", changeText.toString())
            mDatabind.superview.value = changeText!!
        }
    }

    /**
     * Converts an animation time into the value shown by superview. A null result would fail the
     * !! in ViewBarAnim.
     */
    interface OnAnimationListener {
        fun howToChangeText(interpolatedTime: Int): Int?
    }


}
