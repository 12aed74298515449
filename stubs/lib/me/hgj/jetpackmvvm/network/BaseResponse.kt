// Stand-in for JetpackMvvm's BaseResponse: the server envelope as request() reads it; the app's
// ApiResponse implements it.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
