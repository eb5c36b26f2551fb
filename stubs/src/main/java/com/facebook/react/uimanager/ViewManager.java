// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// makes the native views of one JS component, sets their props and takes their commands.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactPropGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Native views of the JS component {@link #getName()}.
 */
public abstract class ViewManager<T extends View, C extends ReactShadowNode<?>> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /**
     * Command names JS may send, with their ids; none by default.
     */
    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }

    /**
     * Passes each prop to the {@link ReactPropGroup} setter naming it, with the index of its name.
     */
    public void updateProperties(T view, ReadableMap props) {
        Map<String, Object> values = props.toHashMap();
        for (Method method : getClass().getMethods()) {
            ReactPropGroup group = method.getAnnotation(ReactPropGroup.class);
            for (int index = 0; group != null && index < group.names().length; index++) {
                Object value = values.get(group.names()[index]);
                if (value != null) {
                    if (method.getParameterTypes()[2] == int.class) {
                        value = ((Number) value).intValue();
                    }
                    try {
                        method.invoke(this, view, index, value);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
