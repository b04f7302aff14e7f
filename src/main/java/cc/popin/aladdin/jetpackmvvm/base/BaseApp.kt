/*
 * Application that is itself a ViewModelStoreOwner, so ViewModels obtained through
 * createViewModelProvider share one store for the whole process instead of one per screen.
 */
package cc.popin.aladdin.jetpackmvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class BaseApp : Application(), ViewModelStoreOwner {

    private lateinit var appViewModelStore: ViewModelStore

    private var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * Created lazily as AndroidViewModelFactory, so AndroidViewModel subclasses receive this
     * Application.
     */
    private fun getViewModelFactory(): ViewModelProvider.Factory {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return viewModelFactory as ViewModelProvider.Factory
    }

    fun createViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, this.getViewModelFactory())
    }

    companion object {
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        // Created in onCreate; getViewModelStore throws if called before this.
        appViewModelStore = ViewModelStore()
    }

    override fun getViewModelStore(): ViewModelStore {
        return appViewModelStore
    }
}
