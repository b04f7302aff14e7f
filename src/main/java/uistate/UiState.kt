package uistate

/**
 * Outcome of a request for a screen: the data, or errorMsg when isSuccess is false.
 */
data class UiState<T>(
    val isSuccess: Boolean,
    val data: T,
    val errorMsg: String = ""
)
