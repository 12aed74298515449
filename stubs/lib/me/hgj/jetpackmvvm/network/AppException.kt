// Stand-in for JetpackMvvm's AppException: a request failure with the server's code (or -1)
// and a message.
package me.hgj.jetpackmvvm.network

class AppException(val errCode: Int, error: String?) : Exception(error) {

    /** The message, or "" when there is none. */
    val errorMsg: String = error ?: ""
}
