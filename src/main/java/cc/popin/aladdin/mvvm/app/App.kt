package cc.popin.aladdin.mvvm.app

import cc.popin.aladdin.jetpackmvvm.base.BaseApp

/**
 * Base of the Application: makes it the process-wide BaseApp that the mvvm screens read.
 */
open class App : BaseApp() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
