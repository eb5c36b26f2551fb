package com.mitetro.common.android.services.appLoading

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.SparseArray

import com.mitetro.common.android.services.ErrorReportingMgr

/**
 * This is a service that will be started prior to launching the app. This will be able to cleanly run those items that need to be loaded before the app can be used.
 *
 * To attach/remove a listener to know how the process is doing make the applications binder an instance of [AppLoaderBinder] and set and remove a [LoaderController.LoaderControllerListener]
 */
class AppLoaderService : Service() {

    companion object {
        val INTENT_EXTRA_LOADER_ID: String = "INTENT_EXTRA_LOADER_ID"
        val NO_LOADER_SET: Int = -1
    }

    private var myAppLoader: AppLoaderMgr? = null
    private var myBinder: AppLoaderBinder? = null

    override fun onCreate() {
        super.onCreate()
        myAppLoader = AppLoaderMgr.getInstance()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A missing extra reads as NO_LOADER_SET, and such intents are ignored without any
            // logging.
            val loaderId: Int = it.getIntExtra(INTENT_EXTRA_LOADER_ID, NO_LOADER_SET)
            if(NO_LOADER_SET != loaderId) {
                // Requires onCreate to have set myAppLoader. An unknown id is reported as a
                // non-fatal error instead of crashing the service.
                val loaderController: LoaderController?  = myAppLoader!!.getLoaderController(loaderId)
                loaderController?.let {
                    it.setLoaderControllerListener(ServiceLoaderListener(it))
                    it.execute(this)
                } ?: run {
                    ErrorReportingMgr.logNonFatalError(IllegalArgumentException("Loader not found. Id: $loaderId"))
                }

            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onBind(intent: Intent): IBinder? {
        // Listeners live on this binder, which wraps the shared loader manager.
        myBinder = AppLoaderBinder(myAppLoader)
        return myBinder
    }

    /**
     * Returning true asks the system to call onRebind when clients bind again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        myBinder?.appLoaderListener = null
        return true
    }

    /**
     * Check if we are done loading the app. If so, release the Service
     */
    private fun stopIfAllLoadersComplete() {
        // Stops only when every registered controller is complete, and returns at the first
        // incomplete one. If there are no controllers (null), the service stops at once.
        myAppLoader!!.getLoaderControllers()?.let { loaderControllers: SparseArray<LoaderController> ->
            val size: Int = loaderControllers.size()
            for(i in 0 until size) {
                val loaderId: Int = loaderControllers.keyAt(i)
                if(!loaderControllers[loaderId].isComplete) {
                    return
                }
            }
        }
        stopSelf()
    }


    /**
     *Listens for when this service has finished loading the priority seets
     */
    private inner class ServiceLoaderListener(private val myLoaderController: LoaderController) : LoaderController.LoaderControllerListener {
        /**
         * Events are forwarded only while a bound client has set a listener. Otherwise they are
         * dropped.
         */
        override fun onHighPriorityLoadersComplete(loaderId: Int) {
            if (myBinder?.appLoaderListener != null) {
                myBinder?.appLoaderListener!!.onHighPriorityLoadersComplete(loaderId)
            }
        }

        override fun onAppLoadComplete(loaderId: Int) {
            if (myBinder?.appLoaderListener != null) {
                myBinder?.appLoaderListener!!.onAppLoadComplete(loaderId)
            }

            // The listener is detached before the completion check, so this controller stops
            // calling back into the service.
            myLoaderController.removeLoaderControllerListener()
            stopIfAllLoadersComplete()
        }
    }


    /**
     * Bound instance to interact with the service
     */
    class AppLoaderBinder constructor(var appLoader: AppLoaderMgr? = null) : Binder() {

        var appLoaderListener: LoaderController.LoaderControllerListener? = null
            set(value) {
                field = value
                // A listener set after loading has started is told at once about every loader that
                // already finished, so it cannot miss onAppLoadComplete. High-priority completion
                // is not replayed.
                if(value != null) {
                    val loaderControllers: SparseArray<LoaderController> = appLoader!!.getLoaderControllers()
                    val size: Int = loaderControllers.size()
                    for(i in 0 until size) {
                        val loaderId: Int = loaderControllers.keyAt(i)
                        if (loaderControllers[loaderId].isComplete) {
                            appLoaderListener!!.onAppLoadComplete(loaderId)
                        }
                    }
                }
            }

        fun removeAppLoaderListener(listener: LoaderController.LoaderControllerListener) {
            appLoaderListener = null
        }

        fun setLoaderListener(loaderId: Int, listener: LoaderListener) {
            appLoader!!.getLoaderController(loaderId).setLoaderListener(listener)
        }

        fun removeLoaderListener(loaderId: Int, listener: LoaderListener) {
            appLoader!!.getLoaderController(loaderId).removeLoaderListener(listener)
        }
    }

}
