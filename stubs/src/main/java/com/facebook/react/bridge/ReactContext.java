// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// the context of a running React instance. It holds the packages' native modules and view managers and
// does the bridge's work for a caller that stands for JS: calls @ReactMethod methods, creates native views,
// sends them commands, and hands events sent to JS to the listeners that caller registers.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Context of a React instance: its native modules, view managers and views (by tag), the current
 * activity, and the listeners for activity results and for events sent to JS.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ReactContext extends ContextWrapper {
    final Map<String, NativeModule> myNativeModules = new HashMap<>();
    final Map<String, ViewManager> myViewManagers = new HashMap<>();
    private final Map<Integer, View> myViews = new HashMap<>();
    private final Map<Integer, ViewManager> myViewManagersByTag = new HashMap<>();
    private final List<BaseActivityEventListener> myActivityEventListeners = new CopyOnWriteArrayList<>();
    private final List<RCTDeviceEventEmitter> myDeviceEventListeners = new CopyOnWriteArrayList<>();
    private final RCTDeviceEventEmitter myDeviceEventEmitter = (eventName, data) -> {
        for (RCTDeviceEventEmitter listener : myDeviceEventListeners) {
            listener.emit(eventName, data);
        }
    };
    private WeakReference<Activity> myCurrentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return myCurrentActivity.get();
    }

    public void onHostResume(Activity activity) {
        myCurrentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy() {
        myCurrentActivity = new WeakReference<>(null);
    }

    public void addActivityEventListener(BaseActivityEventListener listener) {
        myActivityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (BaseActivityEventListener listener : myActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * The JS side of the instance; the one JS module here is the device event emitter, which passes
     * each event to the listeners added with {@link #addDeviceEventListener}.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(myDeviceEventEmitter);
    }

    /**
     * Subscribes a caller standing for JS to the events native code sends to JS.
     */
    public void addDeviceEventListener(RCTDeviceEventEmitter listener) {
        myDeviceEventListeners.add(listener);
    }

    /**
     * Calls a {@link ReactMethod} of the module named moduleName, as the bridge does for a JS call;
     * returns what the method returns (the result of a synchronous method).
     */
    public Object callNativeMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = myNativeModules.get(moduleName);
        if (module != null) {
            for (Method method : module.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                    try {
                        return method.invoke(module, args);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException
                                ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                    }
                }
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }

    /**
     * Registers a root view under its id, its tag, so views can be created in it.
     */
    public void addRootView(View rootView) {
        myViews.put(rootView.getId(), rootView);
    }

    public void removeRootView(View rootView) {
        myViews.remove(rootView.getId());
    }

    /**
     * Creates a view with the view manager named className, gives it the id tag, sets its props and
     * adds it to the view tagged parentTag, as the UI manager does for JS.
     */
    public void createView(int tag, String className, int parentTag, ReadableMap props) {
        ViewManager manager = myViewManagers.get(className);
        ViewGroup parent = (ViewGroup) myViews.get(parentTag);
        View view = manager.createView(new ThemedReactContext(parent.getContext()));
        view.setId(tag);
        if (props != null) {
            manager.updateProperties(view, props);
        }
        parent.addView(view);
        myViews.put(tag, view);
        myViewManagersByTag.put(tag, manager);
    }

    /**
     * Hands a JS command (its id as a string) to the view manager of the view tagged tag.
     */
    public void dispatchViewManagerCommand(int tag, String commandId, ReadableArray args) {
        myViewManagersByTag.get(tag).receiveCommand(myViews.get(tag), commandId, args);
    }
}
