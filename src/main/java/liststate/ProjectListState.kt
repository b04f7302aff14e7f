package liststate

/**
 * One page of a list request as the list screen shows it: isRefresh for the first page,
 * isFirstEmpty when that first page came back empty, errMsg when isSuccess is false.
 */
data class ProjectListState<T>(
    val isSuccess: Boolean,
    val errMsg: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
