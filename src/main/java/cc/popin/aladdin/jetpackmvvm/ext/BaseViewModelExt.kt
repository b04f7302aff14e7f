package cc.popin.aladdin.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cc.popin.aladdin.assistant.net.Response
import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel
import cc.popin.aladdin.jetpackmvvm.network.AppException

import kotlinx.coroutines.launch

import tabstate.TabListState

/**
 * Runs a web API request in viewModelScope. A reply whose code is not success, or any exception,
 * goes to error; otherwise success gets the reply's data. With isShowDialog the screen's loading
 * dialog is shown for the time of the request.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> Response<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false
) {
    if (isShowDialog) loadingChange.showDialog.value = true
    viewModelScope.launch {
        val result = try {
            Result.success(block())
        } catch (e: Exception) {
            Result.failure(e)
        }
        if (isShowDialog) loadingChange.dismissDialog.value = true
        result.onSuccess { response ->
            if (response.isSuccessful) {
                success(response.data)
            } else {
                error(AppException(response.code, response.message))
            }
        }.onFailure {
            error(AppException(-1, it.message, it))
        }
    }
}

/**
 * The same request, with the outcome posted to resultState.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> Response<T>,
    resultState: MutableLiveData<TabListState<T>>
) {
    launch(block, {
        resultState.value = TabListState.Success(it)
    }, {
        resultState.value = TabListState.Error(it)
    })
}
