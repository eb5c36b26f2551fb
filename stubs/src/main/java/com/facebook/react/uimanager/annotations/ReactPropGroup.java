// Stand-in for React Native (react-android), whose native libraries and JS engine cannot load here:
// marks a view manager setter that takes several props, each with its index in names.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Setter (view, index, value) for the props in {@link #names()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactPropGroup {
    String[] names();

    String customType() default "";
}
