package com.mitetro.consumer.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Plays the part of Android for the app under Robolectric: runs the main looper while the app's own
 * background work goes on, hands started services their intents, binds the same service instance,
 * and opens the activities the app starts.
 */
public class AppHost {

    private final Application myApp;
    private final Map<String, ServiceController<? extends Service>> myServices = new HashMap<>();
    private ActivityController<? extends Activity> myCurrent;
    private int myStartId;

    public AppHost(Application app) {
        myApp = app;
    }

    /** Creates the service up front, so that the app's startService and bindService reach one instance. */
    public <T extends Service> void declareService(Class<T> serviceClass) {
        ServiceController<T> controller = Robolectric.buildService(serviceClass).create();
        myServices.put(serviceClass.getName(), controller);
        shadowOf(myApp).setComponentNameAndServiceForBindService(new ComponentName(myApp, serviceClass),
                controller.get().onBind(new Intent(myApp, serviceClass)));
    }

    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        myCurrent = controller;
        return controller.get();
    }

    public Activity current() {
        return myCurrent == null ? null : myCurrent.get();
    }

    /**
     * Runs the app for at most the given time of the app's clock; returns as soon as the app starts another
     * activity, which is then opened (the previous one is paused and stopped, destroyed if it finished).
     */
    public Activity runUntilNextActivity(long maxMillis) throws Exception {
        for (long waited = 0; waited < maxMillis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            deliverStartedServices();
            Intent next = shadowOf(myApp).getNextStartedActivity();
            if (next == null && myCurrent != null) {
                next = shadowOf(myCurrent.get()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                continue; // an implicit intent (a permission request, another app): nothing of the app's to open
            }
            if (next != null) {
                ActivityController<? extends Activity> previous = myCurrent;
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                if (previous != null) {
                    previous.pause().stop();
                    if (previous.get().isFinishing()) {
                        previous.destroy();
                    }
                }
                return launch(cls, next);
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the app (main looper, started services) until the condition holds or the app's clock passes maxMillis. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long maxMillis) throws Exception {
        for (long waited = 0; waited < maxMillis; waited += 50) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            deliverStartedServices();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Robolectric records a bindService as a started service too: the app binds right after it starts a
     * service, so an intent equal to the one before it in the same step is that bind, not a second start.
     */
    private void deliverStartedServices() {
        Intent started;
        Intent previous = null;
        while ((started = shadowOf(myApp).getNextStartedService()) != null) {
            ServiceController<? extends Service> controller = myServices.get(started.getComponent().getClassName());
            if (controller != null && (previous == null || !previous.filterEquals(started))) {
                controller.withIntent(started).startCommand(0, ++myStartId);
            }
            previous = started;
        }
    }

    /** Lays the view out at 1080x1920 px, as the screen's next frame would where the test's clock draws none. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first view under the root, itself included, in drawing order, that matches; null if none. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }
}
