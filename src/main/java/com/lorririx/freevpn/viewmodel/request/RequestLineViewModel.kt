/*
 * Requests line data from the nodeLine endpoint with an empty body and publishes each ResultState
 * to lineData, which callers observe before calling getLine.
 */
package com.lorririx.freevpn.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lorririx.freevpn.app.ext.getRequestBody
import com.lorririx.freevpn.app.network.apiService
import com.lorririx.freevpn.data.model.bean.LineResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestLineViewModel:BaseViewModel() {
    val lineData = MutableLiveData<ResultState<LineResponse>>()

    fun getLine() {
        val body = HashMap<String, String>()
        // Unlike getContact, this passes true plus a message, the loading-dialog flag and text
        // that request shows while waiting.
        request(
            { apiService.nodeLine(body.getRequestBody()) },
            lineData,
            true,"In request..."
        )
    }
}
