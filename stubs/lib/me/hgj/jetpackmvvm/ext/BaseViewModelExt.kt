// Stand-in for JetpackMvvm's request/parseState extensions (me.hgj.jetpackmvvm.ext): run a
// server call into a ResultState LiveData, and hand a ResultState to the screen's callbacks.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Runs block on Dispatchers.IO in viewModelScope and sets resultState on the main thread:
 * Loading(loadingMessage) first when isShowDialog, then Success with the envelope's data, or
 * Error with its code and message; a thrown exception gives Error with code -1.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) {
    viewModelScope.launch {
        if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
        val state: ResultState<T> = try {
            val response = withContext(Dispatchers.IO) { block() }
            if (response.isSucces()) {
                ResultState.Success(response.getResponseData())
            } else {
                ResultState.Error(AppException(response.getResponseCode(), response.getResponseMsg()))
            }
        } catch (e: Exception) {
            ResultState.Error(AppException(-1, e.message))
        }
        resultState.value = state
    }
}

/**
 * Loading shows the loading dialog (then onLoading); Success and Error dismiss it, then call
 * onSuccess with the data or onError with the failure.
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}
