package com.lorririx.freevpn.app.aidl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import com.lorririx.freevpn.IConnectionCallback
import com.lorririx.freevpn.IConnectionService
import com.lorririx.freevpn.service.BaseService
import com.lorririx.freevpn.service.VirusService

/**
 * The default Handler() uses the Looper of the constructing thread, so build this on the main
 * thread if callbacks must touch the UI.
 */
class VpnConnection(private val handler: Handler = Handler()) : ServiceConnection {

    interface CallBack {
        fun stateChanged(state: BaseService.State, msg: String?)
    }

    private var callback: CallBack? = null
    private var myService: IConnectionService? = null

    /**
     * Create a callback for the bound service
     */
    val connectCallback = object : IConnectionCallback.Stub() {
        // Called by the service over binder, so work is posted to the handler instead of running
        // on the binder thread.
        override fun stateChanged(state: Int, msg: String?) {
            // Events arriving before connect() sets a callback are dropped.
            val back = callback ?: return
            handler.post {
                // state must be a valid ordinal of BaseService.State, otherwise this throws on the
                // handler thread.
                back.stateChanged(BaseService.State.values()[state], msg)
            }
        }
    }

    /**
     * Binds to VirusService and keeps the callback that receives state changes
     * @param context     context used to bind the service
     */
    fun connect(context: Context, cback: CallBack) {
        // Stored before binding so it is already in place when the service starts sending state
        // changes.
        this.callback = cback
        context.bindService(Intent(context, VirusService::class.java), this, Context.BIND_AUTO_CREATE)
    }

    /**
     * Drops the callback and unbinds, undoing connect
     * @param context     context used to bind the service
     */
    fun disconnect(context: Context) {
        this.callback = null
        context.unbindService(this)
    }

    /**
     * When the connection between the service and the connection of this connection is established, the aidl corresponding to the service is obtained
     * @param className  className
     * @param service    service
     */
    override fun onServiceConnected(className: ComponentName, service: IBinder?) {
        myService = IConnectionService.Stub.asInterface(service)
        try {
            // A failed registration is only logged; the binding stays up but no state changes
            // arrive.
            myService?.registerCallback(connectCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The disconnection callback set in bindService (Intent service, ServiceConnection conn, int flags)
     * @param className  className
     */
    override fun onServiceDisconnected(className: ComponentName) {
        // Only the proxy is dropped; onServiceConnected registers the callback again if the
        // service comes back.
        myService = null
    }

}
