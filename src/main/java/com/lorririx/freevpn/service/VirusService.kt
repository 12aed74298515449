package com.lorririx.freevpn.service

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.util.Log
import com.lorririx.freevpn.IConnectionCallback
import com.lorririx.freevpn.IConnectionService
import com.lorririx.freevpn.app.util.MMKVProcessUtil
import inter.IDomainCall
import inter.IDomainRoute
import inter.IIpCall
import inter.IProtected
import inter.Inter

/**
 * The VPN service: brings the tunnel up with the line stored by MMKVProcessUtil and reports its
 * state to the callbacks registered through the IConnectionService binder. Everything runs
 * synchronously on the calling thread.
 */
class VirusService : VpnService() {

    companion object {
        private const val TAG = "VirusService"

        /**
         * Intent action that stops the tunnel (sent through startService by App.stopService).
         */
        const val ACTION_STOP = "com.lorririx.freevpn.STOP"

        /**
         * Starts the service, which brings the tunnel up. VPN permission must have been granted.
         */
        fun starInter(context: Context) {
            context.startService(Intent(context, VirusService::class.java))
        }
    }

    private var state = BaseService.State.Idle
    private val callbacks = RemoteCallbackList<IConnectionCallback>()

    /** The VPN interface while the tunnel runs. */
    private var tun: ParcelFileDescriptor? = null

    /** Whether the relay client was started with the tunnel. */
    private var jumpStarted = false

    private val binder = object : IConnectionService.Stub() {
        // The new callback gets the current state at once.
        override fun registerCallback(callback: IConnectionCallback?) {
            callback ?: return
            callbacks.register(callback)
            callback.stateChanged(state.ordinal, null)
        }
    }

    /** Keeps the core's own sockets out of the VPN. */
    private val protector = object : IProtected {
        override fun protect(fd: Long): Boolean = this@VirusService.protect(fd.toInt())
    }

    private val ipCall = object : IIpCall {
        override fun ipCallFunc(isTrue: Byte, ip: String?) {
            Log.d(TAG, "ip $ip $isTrue")
        }
    }

    private val domainCall = object : IDomainCall {
        override fun domCallFunc(domain: String?) {
            Log.d(TAG, "domain $domain")
        }
    }

    private val domainRoute = object : IDomainRoute {
        override fun domRouteCall(domain: String?) {
            Log.d(TAG, "domain route $domain")
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The system binds with SERVICE_INTERFACE; the app binds for the state callbacks.
        return if (intent?.action == SERVICE_INTERFACE) super.onBind(intent) else binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopTunnel()
            stopSelf()
        } else if (!state.canStop) {
            // A start while the tunnel runs is ignored.
            startTunnel()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopTunnel()
        callbacks.kill()
        super.onDestroy()
    }

    /**
     * Builds the VPN interface for the stored line, starts the relay client when relay info is
     * stored, then the tunnel core on the interface.
     */
    private fun startTunnel() {
        report(BaseService.State.Connecting)
        val info = MMKVProcessUtil.getInterVPNInfo()
        if (info == null) {
            report(BaseService.State.Stopped, "No line information")
            stopSelf()
            return
        }
        val fd = Builder()
            .setSession(info.server_name)
            .addAddress(info.tun_address, info.tun_prefix)
            .addRoute("0.0.0.0", 0)
            .addDnsServer(info.dns)
            .establish()
        if (fd == null) {
            report(BaseService.State.Stopped, "VPN interface not established")
            stopSelf()
            return
        }
        tun = fd
        val httpInfo = MMKVProcessUtil.getInterHttpInfo()
        if (httpInfo.isNotEmpty()) {
            Inter.startJumpAndroid(httpInfo)
            jumpStarted = true
        }
        Inter.startTun(fd.fd.toString(), protector, ipCall, domainCall, domainRoute)
        report(BaseService.State.Connected)
    }

    /**
     * Stops the tunnel core, the relay client and closes the VPN interface, if the tunnel runs.
     */
    private fun stopTunnel() {
        if (!state.canStop) return
        report(BaseService.State.Stopping)
        Inter.stopTun()
        if (jumpStarted) {
            Inter.stopJumpAndroid()
            jumpStarted = false
        }
        tun?.close()
        tun = null
        report(BaseService.State.Stopped)
    }

    /**
     * Sets the state and sends it to every registered callback.
     */
    private fun report(newState: BaseService.State, msg: String? = null) {
        state = newState
        val n = callbacks.beginBroadcast()
        for (i in 0 until n) {
            try {
                callbacks.getBroadcastItem(i).stateChanged(newState.ordinal, msg)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        callbacks.finishBroadcast()
    }
}
