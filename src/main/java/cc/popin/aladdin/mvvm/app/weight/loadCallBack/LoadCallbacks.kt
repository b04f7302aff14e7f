package cc.popin.aladdin.mvvm.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback

/**
 * The status pages of the lists: loading, empty and error.
 */
class LoadingCallback : Callback()

class EmptyCallback : Callback()

class ErrorCallback : Callback()
