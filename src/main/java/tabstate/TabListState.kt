package tabstate

import cc.popin.aladdin.jetpackmvvm.network.AppException

/**
 * Outcome of a request whose result is handed to the screen as a whole, such as the project tabs.
 */
sealed class TabListState<out T> {

    data class Success<out T>(val data: T) : TabListState<T>()

    data class Error(val error: AppException) : TabListState<Nothing>()
}
