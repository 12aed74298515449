package com.lorririx.freevpn.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Envelope of every server answer; a code of 200 means the request succeeded.
 */
data class ApiResponse<T>(var code: Int, var msg: String, var data: T) : BaseResponse<T>() {

    override fun isSucces() = code == 200

    override fun getResponseCode() = code

    override fun getResponseData() = data

    override fun getResponseMsg() = msg
}
