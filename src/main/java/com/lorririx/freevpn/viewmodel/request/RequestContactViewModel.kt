/*
 * Sends an empty-bodied request to the helpFAQ endpoint and posts its ResultState into
 * contactData, so observers of contactData must subscribe before calling getContact.
 */
package com.lorririx.freevpn.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.lorririx.freevpn.app.ext.getRequestBody
import com.lorririx.freevpn.app.network.apiService
import com.lorririx.freevpn.data.model.bean.ContactResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestContactViewModel :BaseViewModel(){
    val contactData = MutableLiveData<ResultState<ContactResponse>>()

    fun getContact() {
        // The map stays empty, so getRequestBody encodes no fields.
        val body = HashMap<String, String>()
        request(
            { apiService.helpFAQ(body.getRequestBody()) },
            contactData,
        )
    }
}
