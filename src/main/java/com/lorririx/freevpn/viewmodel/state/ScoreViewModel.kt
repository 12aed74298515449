/*
 * Holds the rating screen's state: the connection time, time range and line as bound strings, plus
 * the chosen tags and score.
 */
package com.lorririx.freevpn.viewmodel.state

import com.lorririx.freevpn.R
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class ScoreViewModel : BaseViewModel() {
    var vpnConnectTimeLong = StringObservableField()
    var vpnConnectTimeRange = StringObservableField()
    var vpnConnectLine = StringObservableField()
    /**
     * The label starts as the "good" string and the score starts at 5, while the tags start empty.
     */
    var scoreBad = StringObservableField(appContext.getString(R.string.good))
    var tags = ""
    var score = 5
}
