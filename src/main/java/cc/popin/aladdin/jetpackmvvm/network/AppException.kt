package cc.popin.aladdin.jetpackmvvm.network

/**
 * A failed request: the web API's error code and message, or a local failure (code -1).
 */
class AppException(val errCode: Int, error: String?, val throwable: Throwable? = null) :
    Exception(error) {

    val errorMsg: String = error ?: ""
}
