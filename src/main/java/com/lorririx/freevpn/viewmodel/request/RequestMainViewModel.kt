/*
 * Sends the app's server calls for the update check, VPN connect, connect-success report, client
 * config, push-token registration and rating, and publishes each outcome as a ResultState in its
 * own LiveData. Each method puts its parameters in a string map, turns it into a body with
 * getRequestBody, and passes the apiService call and its target LiveData to the library's request
 * helper. Observers of that LiveData react to the result.
 */
package com.lorririx.freevpn.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lorririx.freevpn.app.ext.getRequestBody
import com.lorririx.freevpn.app.network.apiService
import com.lorririx.freevpn.data.model.bean.ConnectResponse
import com.lorririx.freevpn.data.model.bean.HttpConfigResponse
import com.lorririx.freevpn.data.model.bean.UpdateResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestMainViewModel : BaseViewModel() {

    val updateData: MutableLiveData<ResultState<UpdateResponse>> = MutableLiveData()
    val reportData: MutableLiveData<ResultState<Any>> = MutableLiveData()
    val connectData: MutableLiveData<ResultState<ConnectResponse>> = MutableLiveData()
    val connectSuccessData: MutableLiveData<ResultState<Any>> = MutableLiveData()
    val clientConfigData: MutableLiveData<ResultState<HttpConfigResponse>> = MutableLiveData()

    val pushData: MutableLiveData<ResultState<Any>> = MutableLiveData()
    val ratingData: MutableLiveData<ResultState<Any>> = MutableLiveData()


    fun getUpdate() {
        val map = hashMapOf<String, String>()
        request({ apiService.updateVersion(getRequestBody(map)) }, updateData)
    }

    fun connectVpn(type: String, id: String) {
        val map = hashMapOf<String, String>()
        map["type"] = type
        // An id of "0" leaves the id key out, so connectVpn("1", "0") sends only type=1, while
        // connectVpn("1", "7") sends type=1 and id=7.
        if ("0"  != id) {
            map["id"] = id
        }
        // The extra true and message arguments also go to request here and in getClientConfig, but
        // not in the other calls.
        request({ apiService.connectVpn(getRequestBody(map)) }, connectData, true, "In request...")
    }

    fun connectSuccessReport() {
        val map = hashMapOf<String, String>()
        request({ apiService.connectsuccess(getRequestBody(map)) }, connectSuccessData)
    }

    fun getClientConfig() {
        val map = hashMapOf<String, String>()
        request({ apiService.clientConfig( getRequestBody(map)) }, clientConfigData, true, "In request...")
    }


    fun pushFirebasePush(access_token: String) {
        val map = hashMapOf<String, String>()
        map["access_token"] = access_token
        request({ apiService.registerPush(getRequestBody(map)) }, pushData)
    }

    /**
     * 评分界面
     */
    fun ratingVpnFeel(
        score: String,
        tags: String,
        comment: String = ""
    ) {
        val map = hashMapOf<String, String>()
        map["score"] = score
        map["tags"] = tags
        // The comment key is always sent, as an empty string when the caller gives none.
        map["comment"] = comment

        request({ apiService.scoreIndex(getRequestBody(map)) }, ratingData)
    }
}
