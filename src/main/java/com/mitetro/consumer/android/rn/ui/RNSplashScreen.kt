/*
 * Keeps one splash dialog at a time over a React Native host activity. show inflates the splash
 * layout and freezes its Lottie logo. It then shows or hides the sponsor logo by permission,
 * dismisses any earlier dialog and displays a new full-screen dialog that cannot be cancelled.
 * hide dismisses that dialog and clears the reference. The activity is held only weakly, and both
 * calls do their work on that activity's UI thread. hide does nothing once the activity has been
 * collected or if show was never called.
 */
package com.mitetro.consumer.android.rn.ui

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.utils.getPermissions
import com.mitetro.consumer.android.ConsumerApplication
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.permissions.ConsumerPermissions
import java.lang.ref.WeakReference

object RNSplashScreen {
    private var mSplashDialog: Dialog? = null
    private var mActivity: WeakReference<Activity>? = null

    /**
     * Show the splash screen dialog over the given activity.
     */
    fun show(activity: Activity?) {
        if (activity == null) return

        // The weak reference stops this singleton from keeping the activity alive after it is
        // gone.
        mActivity =  WeakReference(activity)

        activity.runOnUiThread {

            // Nothing is shown for an activity that is already finishing.
            if (!activity.isFinishing) {
                val splashView = LayoutInflater.from(activity)
                    .inflate(R.layout.activity_splash_new, null)

                val logoAnim = splashView.findViewById<LottieAnimationView>(R.id.splash_logoAnim)
                logoAnim?.apply {
                    // Progress 1.0 jumps to the animation's final frame, so the logo appears fully
                    // drawn without playing.
                    progress = 1.0f
                }

                // The sponsor check runs only when the inflated layout contains the sponsor
                // container.
                if (splashView.findViewById<ViewGroup>(R.id.splash_vlSponsorLogo) != null) {
                    val app = HipApplication.getAppContext() as ConsumerApplication
                    // 1 means the permission is granted
                    if (getPermissions(app.applicationContext)
                            .checkPermission(ConsumerPermissions.SHOW_SPONSOR_BANNER) == 1
                    ) {
                        splashView.findViewById<ViewGroup>(R.id.splash_vlSponsorLogo).visibility =
                            View.VISIBLE
                    } else {
                        splashView.findViewById<ViewGroup>(R.id.splash_vlSponsorLogo).visibility =
                            View.GONE
                    }
                }

                // A dialog whose activity is destroyed has lost its window, and dismissing it would throw.
                mSplashDialog?.let { if (it.isShowing && it.ownerActivity?.isDestroyed == false) it.dismiss() }
                mSplashDialog = Dialog(activity, R.style.RNSplashScreen)

                mSplashDialog?.apply {
                    setContentView(splashView)
                    // Back presses cannot close the splash; only hide removes it.
                    setCancelable(false)
                }
                setFullScreen(mSplashDialog)
                if (!mSplashDialog!!.isShowing) {
                    mSplashDialog!!.show()
                }
            }
        }
    }

    fun hide() {
        val activity = mActivity?.get() ?: return
        activity.runOnUiThread {
            if (mSplashDialog != null) {
                // The dismiss is skipped for a finishing or destroyed activity, but the reference
                // is still cleared below so the next show starts fresh.
                if (!activity.isFinishing &&  !activity.isDestroyed) {
                    mSplashDialog!!.dismiss()
                }
                mSplashDialog = null
            }
        }
    }

    private fun setFullScreen(dialog : Dialog?) {
        // Display cutout modes exist only from API 28 (P), so older devices keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && dialog != null) {
            var window = dialog!!.getWindow()
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                val attributes = window.attributes
                // SHORT_EDGES lets the splash draw into the cutout area along the short screen
                // edges, and NO_LIMITS lets it extend past the window bounds.
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }
    }
}
