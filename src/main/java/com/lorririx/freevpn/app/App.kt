package com.lorririx.freevpn.app

import android.app.Application
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.lorririx.freevpn.app.event.EventViewModel
import com.lorririx.freevpn.app.util.AppOpenAdManager
import com.lorririx.freevpn.service.BaseService
import com.lorririx.freevpn.service.VirusService
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.appContext

/**
 * The application as a Context, for code that has no screen at hand.
 */
val AppContext: Context get() = App.intance

/**
 * One app-wide event holder, shared by every screen.
 */
val eventViewModel: EventViewModel get() = App.intance.eventViewModel

class App : Application() {

    companion object {
        lateinit var intance: App
    }

    val eventViewModel = EventViewModel()

    /**
     * Shows the app-open ad at start, when the config asked for one.
     */
    val appOpenAdManager = AppOpenAdManager()

    /**
     * Last state reported by VirusService; Idle until the first report.
     */
    private var vpnState = BaseService.State.Idle

    val vpnConnected: BaseService.State get() = vpnState

    override fun onCreate() {
        super.onCreate()
        intance = this
        appContext = this
        MMKV.initialize(this)
        // Library manifests are not merged, so what utilcode's provider would start is started here.
        Utils.init(this)
    }

    fun setVpnConnected(state: BaseService.State) {
        vpnState = state
    }

    /**
     * Asks VirusService, in its own process, to stop the tunnel.
     */
    fun stopService() {
        startService(Intent(this, VirusService::class.java).setAction(VirusService.ACTION_STOP))
    }
}
