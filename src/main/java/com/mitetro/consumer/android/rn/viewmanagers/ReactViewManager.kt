/*
 * Base view manager that hosts Android fragments in React views. A "create" command carries the
 * target view id as its first argument. receiveCommand routes it to createFragment and any other
 * id to customCommand, and the subclasses shown then call canAddFragment, setupLayout and
 * replaceView in that order. Width and height style props are stored per manager instance and
 * drive the per-frame measure and layout.
 */
package com.mitetro.consumer.android.rn.viewmanagers

import android.view.Choreographer
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactPropGroup

private const val COMMAND_CREATE = 1

abstract class ReactViewManager(var reactContext: ReactApplicationContext) : ViewGroupManager<FrameLayout>() {

    /**
     * Set by setStyle and read every frame by manuallyLayoutChildren. Until the style arrives they
     * stay 0, so the view is laid out as 0 by 0.
     */
    private var propWidth: Int = 0
    private var propHeight: Int = 0
    protected var isFragmentLoaded = false

    override fun getName(): String = "view manager name"

    override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
        return FrameLayout(reactContext)
    }

    override fun getCommandsMap(): Map<String, Int>? {
        return MapBuilder.of("create", COMMAND_CREATE)
    }

    override fun receiveCommand(root: FrameLayout, commandId: String, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)
        // Args must be non-null, with the view id as an integer at index 0, for every command.
        val viewId = args!!.getInt(0)

        // commandId holds the numeric id as text, so "1" selects creation, and a non-numeric id
        // makes toInt throw.
        when (commandId.toInt()) {
            COMMAND_CREATE -> {
                createFragment(root, viewId)
            }
            else -> {
                customCommand(root, viewId, commandId, args)
            }
        }
    }

    open fun createFragment(root: FrameLayout, viewId: Int) {
        // should be implemented in derived classes
    }

    open fun customCommand(root: FrameLayout, viewId: Int, commandId: String, args: ReadableArray?) {
        // should be implemented in derived classes
    }

    @ReactPropGroup(customType = "Style", names = ["width", "height"])
    fun setStyle(view: FrameLayout?, index: Int, value: Int) {
        if (index == 0) {
            this.propWidth = value
        }

        if (index == 1) {
            this.propHeight = value
        }
    }


    fun setupLayout(view: View) {
        // Fragment views sit outside React's layout pass, so they are measured and laid out here
        // every frame; the callback re-posts itself while the view is attached to a window.
        val frameCallback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                manuallyLayoutChildren(view)
                view.viewTreeObserver.dispatchOnGlobalLayout()
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
                Choreographer.getInstance().postFrameCallback(frameCallback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                Choreographer.getInstance().removeFrameCallback(frameCallback)
            }
        })
        // A listener added to an already attached view does not fire until the next attach, so the
        // loop is started here instead.
        if (view.isAttachedToWindow) {
            Choreographer.getInstance().postFrameCallback(frameCallback)
        }
    }

    fun manuallyLayoutChildren(view: View) {
        val width = propWidth
        val height = propHeight

        // With width 360 and height 640, the EXACTLY specs force a 360x640 measure, placed from
        // 0,0 to 360,640.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))

        view.layout(0, 0, width, height)
    }

    protected fun canAddFragment(viewId: Int): Boolean {
        // Throws if the current activity is null or not a FragmentActivity.
        val activity = reactContext.currentActivity as FragmentActivity
        val view = activity.findViewById<FrameLayout>(viewId)
        val fragment = activity.supportFragmentManager.findFragmentByTag(viewId.toString())
        isFragmentLoaded = fragment != null


        // For example, a repeated create for view id 42 finds the fragment tagged "42" and returns
        // false, so nothing is added twice.
        return view != null && fragment == null
    }

    /**
     * The tag is the same view-id string canAddFragment looks up. Allowing state loss lets the
     * commit run after the activity saved its state, though the change may then be lost on
     * restore.
     */
    protected fun replaceView(viewId: Int, fragment: Fragment) {
        (reactContext.currentActivity as FragmentActivity)
                .supportFragmentManager
                .beginTransaction()
                .replace(viewId, fragment, viewId.toString())
                .commitAllowingStateLoss()
    }

}
