/*
 * Holds app-wide one-shot events: a chosen line selection and a VPN-connected message string.
 */
package com.lorririx.freevpn.app.event

import com.lorririx.freevpn.data.model.bean.LineSelectBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {

    val lineSelectEvent = EventLiveData<LineSelectBus>()

    val vpnConnectedEvent = EventLiveData<String>()

}
