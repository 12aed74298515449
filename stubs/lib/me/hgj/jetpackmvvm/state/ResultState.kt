// Stand-in for JetpackMvvm's ResultState: the state of one request, posted by request() and
// read by parseState(). Not sealed, so callers may handle only the states they need.
package me.hgj.jetpackmvvm.state

import me.hgj.jetpackmvvm.network.AppException

abstract class ResultState<out T> {

    /** The request is running; the message is shown in the loading dialog. */
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()

    /** The server answered with success; data is the envelope's payload. */
    data class Success<out T>(val data: T) : ResultState<T>()

    /** The server answered with an error code, or the call failed. */
    data class Error(val error: AppException) : ResultState<Nothing>()
}
