/*
 * Sets the application up at process start. App.onCreate first lets Hilt_App inject it, then
 * stores itself in INSTANCE and starts the Carrot SDK with the build's key and app id.
 */
package tech.selrilin.sunrent

import dagger.hilt.android.HiltAndroidApp
import io.carrotquest_sdk.android.Carrot

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        // This has to come first, because Hilt_App.onCreate performs injection before anything
        // below runs.
        super.onCreate()
        INSTANCE = this
        Carrot.setup(this, BuildConfig.CARROT_API_KEY, BuildConfig.CARROT_APP_ID)
    }

    companion object {
        /**
         * This is set only in onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: App
            private set

        /** The server host last chosen for the saved country (see HostSelectionInterceptor). */
        private var serverName: String? = null

        fun setServerName(host: String) {
            serverName = host
        }
    }
}
