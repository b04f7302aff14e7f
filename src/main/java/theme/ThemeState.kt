package theme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app's theme colours; a null status bar colour leaves the screen's own colours in place.
 */
class ThemeState private constructor() {

    private val statusBarColor = MutableLiveData<Int?>()

    fun getStatusBarColor(): LiveData<Int?> = statusBarColor

    companion object {
        private val INSTANCE = ThemeState()

        @JvmStatic
        fun instance(): ThemeState = INSTANCE
    }
}
