/*
 * Abstract base for calls to the API server. A subclass supplies the Retrofit call and the base
 * URL, and this class tracks the call's status and whether it needs authentication. It also builds
 * the same app and device fields in several shapes: "payload[...]" keyed maps, flat maps for GET
 * and headers, typed ServerParams objects, and multipart RequestBody maps. Every builder reads the
 * UserAccountMgr singleton and the Build fields afresh on each call, so results reflect the
 * current token and registration state.
 */
package com.mitetro.common.android.services.networking;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.ServerParams;
import com.mitetro.common.android.services.ServerParamsWithDeviceInfo;
import com.mitetro.common.android.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/***
 * Defines a call to the api service.
 */
public abstract class ApiCall {

    /**
     * Fixed app id strings. getAppId reads ApplicationRegistry instead, and this class never
     * refers to these constants.
     */
    public static String APP_ID_TRADIE = "3";
    public static String APP_ID_CONSUMER = "4";

    public static String PAYLOAD_KEY = "PAYLOAD";
    /**
     * These are the same keys as in ApiConstants. Square brackets nest the field under the payload
     * form object.
     */
    public static String PARAM_JOB_ASSIGNMENT_ID = "payload[job_assignment_id]";
    public static String PARAM_JOB_INVITATION_ID = "payload[job_invitation_id]";

    /**
     * A new call starts PENDING. setStatus is package-private, so only this package advances it,
     * for example to RUNNING or COMPLETED.
     */
    private Status myStatus = Status.PENDING;
    /**
     * This defaults to true, so a call that needs no signed-in user must clear it through
     * setAuthenticatedCall.
     */
    private boolean myIsAuthenticatedCall = true;

    public enum Status {
        PENDING, RUNNING, COMPLETED, FAILED
    }

    public Status getStatus() {
        return this.myStatus;
    }

    void setStatus(Status status) {
        this.myStatus = status;
    }

    /***
     * Creates a call object that can be executed.
     * @param retrofit The retrofit instance used to create the call.
     * @return The created call.
     */
    protected abstract Call createApiCall(Retrofit retrofit);

    /***
     * Retrieves the base url for the server.
     * @return The base url.
     */
    public abstract String getBaseUrl();

    /***
     * Builds the server parameters that are included on calls to the server.
     * @return The map of all the parameters and their associated value.
     */
    @SuppressWarnings("unused")
    protected Map<String, Object> createServerParams() {
        // Values are mixed: the push flag goes in as an Integer 1 or 0 and everything else as a
        // String.
        Map<String, Object> params = new HashMap<>();
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();

        // Add the required basic fields.
        params.put("payload[device_info][app_version]", AppUtils.getAppVersion());
        params.put("payload[device_info][device_model]", Build.PRODUCT);
        params.put("payload[device_info][device_name]", Build.MANUFACTURER);
        params.put("payload[device_info][device_system_name]", "Android " + Build.VERSION.SDK_INT);
        params.put("payload[app_id]", getAppId());
        params.put("payload[device_info][device_system_version]", Build.VERSION.RELEASE);
        // The flag is read once, so the push_notifications_enabled value and the token branch
        // below always agree.
        boolean isRegisteredWithGcm = userAccountMgr.isRegisteredWithGcm();
        params.put("payload[device_info][push_notifications_enabled]", isRegisteredWithGcm ? 1 : 0);

        // When the device is not registered, the device_token key is left out and a non-fatal
        // error is logged, but the map is still returned.
        if (isRegisteredWithGcm) {
            params.put("payload[device_token]", UserAccountMgr.getInstance().getGcmToken());
        } else {
            // We should not get here...
            ErrorReportingMgr.logNonFatalError(new IllegalArgumentException("gcm token is null"));
        }

        // The key is added only for a non-empty token, so the server sees the field absent rather
        // than blank.
        if (!TextUtils.isEmpty(userAccountMgr.getKiwiFruitToken())) {
            params.put("payload[kiwifruit]", UserAccountMgr.getInstance().getKiwiFruitToken());
        }

        return params;
    }

    /***
     * Gets the application id as required by the server.
     * <p>
     * The application id is dependent on whether the application - tradie, consumer - is being used.  Each is assigned
     * its own id.
     * <p>
     * @return The grabbed app id.
     */
    protected String getAppId() {
        // The result must be a numeric string, because both typed builders pass it to
        // Integer.parseInt. A NumberFormatException is not among their caught exceptions, so it
        // would propagate.
        return ApplicationRegistry.getApiAppId();
    }

    /**
     * Headers reuse the GET parameter set, and a new map is built on each call.
     */
    protected Map<String, Object> getHeaderParams() {
        return getGetServerParams();
    }

    /**
     * These are the same fields as createServerParams, with flat names and no payload prefix, for
     * query strings and headers.
     */
    protected Map<String, Object> getGetServerParams() {
        Map<String, Object> params = new HashMap<>();
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();

        params.put("app_id", getAppId());
        params.put("app_version", AppUtils.getAppVersion());
        params.put("device_model", Build.PRODUCT);
        params.put("device_name", Build.MANUFACTURER);
        params.put("device_system_name", "Android " + Build.VERSION.SDK_INT);
        params.put("device_system_version", Build.VERSION.RELEASE);

        boolean isRegisteredWithGcm = userAccountMgr.isRegisteredWithGcm();
        params.put("push_notifications_enabled", isRegisteredWithGcm ? 1 : 0);
        if (isRegisteredWithGcm) {
            params.put("device_token", UserAccountMgr.getInstance().getGcmToken());
        } else {
            // We should not get here...
            ErrorReportingMgr.logNonFatalError(new IllegalArgumentException("gcm token is null"));
        }

        if (!TextUtils.isEmpty(userAccountMgr.getKiwiFruitToken())) {
            params.put("kiwifruit", UserAccountMgr.getInstance().getKiwiFruitToken());
        }

        return params;
    }

    /**
     * Fills a ServerParams subclass by reflection, so clazz needs an accessible no-argument
     * constructor. Unlike the map builders, the device token is set whether or not GCM
     * registration succeeded. Instantiation failures are logged and null is returned, so callers
     * must check for null.
     */
    protected <T extends ServerParams> T getPostServerParams(Class<T> clazz) {
        try {
            UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();

            T serverParams = clazz.newInstance();

            // A non-numeric app id throws here and is not caught below.
            serverParams.setAppId(Integer.parseInt(getAppId()));
            serverParams.setPushNotificationsEnabled(userAccountMgr.isRegisteredWithGcm() ? "1" : "0");
            serverParams.setDeviceSystemName("Android " + Build.VERSION.SDK_INT);
            serverParams.setDeviceSystemVersion(Build.VERSION.RELEASE);
            serverParams.setAppVersion(AppUtils.getAppVersion());
            serverParams.setDeviceModel(Build.PRODUCT);
            serverParams.setDeviceName(Build.MANUFACTURER);
            serverParams.setDeviceToken(UserAccountMgr.getInstance().getGcmToken());

            if (!TextUtils.isEmpty(userAccountMgr.getKiwiFruitToken())) {
                serverParams.setKiwifruit(UserAccountMgr.getInstance().getKiwiFruitToken());
            }

            return serverParams;
        } catch (InstantiationException ignore) {
            String msg = "Failed to create server params for class " + clazz.getSimpleName();
            Log.e(ApiService.class.getSimpleName(), msg + " [" + ignore + "]");
            ErrorReportingMgr.logNonFatalError(msg, ignore);
        } catch (IllegalAccessException ignore) {
            String msg = "Failed to create server params for class " + clazz.getSimpleName();
            Log.e(ApiService.class.getSimpleName(), msg + " [" + ignore + "]");
            ErrorReportingMgr.logNonFatalError(msg, ignore);
        }

        return null;
    }

    /**
     * Convenience form that fills the base ServerParamsWithDeviceInfo type.
     */
    protected ServerParamsWithDeviceInfo getPostServerParamsWithDeviceInfoInset() {
        return getPostServerParamsWithDeviceInfoInset(ServerParamsWithDeviceInfo.class);
    }

    /**
     * Same reflective construction as getPostServerParams, but the device details go on a nested
     * DeviceInfo object while the ids and tokens stay on the top level. It returns null after
     * logging if construction fails.
     */
    protected <T extends ServerParamsWithDeviceInfo> T getPostServerParamsWithDeviceInfoInset(Class<T> clazz) {
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();

        try {
            T serverParams = clazz.newInstance();

            serverParams.setAppId(Integer.parseInt(getAppId()));
            serverParams.setDeviceToken(UserAccountMgr.getInstance().getGcmToken());
            // The current token fills all three token fields, so new and old always carry the same
            // value here.
            serverParams.setDeviceTokenNew(UserAccountMgr.getInstance().getGcmToken());
            serverParams.setDeviceTokenOld(UserAccountMgr.getInstance().getGcmToken());


            if (!TextUtils.isEmpty(userAccountMgr.getKiwiFruitToken())) {
                serverParams.setKiwifruit(UserAccountMgr.getInstance().getKiwiFruitToken());
            }

            ServerParamsWithDeviceInfo.DeviceInfo deviceInfo = new ServerParamsWithDeviceInfo.DeviceInfo();

            serverParams.setDeviceInfo(deviceInfo);

            deviceInfo.setPushNotificationsEnabled(userAccountMgr.isRegisteredWithGcm() ? "1" : "0");
            deviceInfo.setDeviceSystemName("Android " + Build.VERSION.SDK_INT);
            deviceInfo.setDeviceSystemVersion(Build.VERSION.RELEASE);
            deviceInfo.setAppVersion(AppUtils.getAppVersion());
            deviceInfo.setDeviceModel(Build.PRODUCT);
            deviceInfo.setDeviceName(Build.MANUFACTURER);

            return serverParams;
        } catch (InstantiationException ignore) {
            String msg = "Failed to create server params for class " + clazz.getSimpleName();
            Log.e(ApiService.class.getSimpleName(), msg + " [" + ignore + "]");
            ErrorReportingMgr.logNonFatalError(msg, ignore);
        } catch (IllegalAccessException ignore) {
            String msg = "Failed to create server params for class " + clazz.getSimpleName();
            Log.e(ApiService.class.getSimpleName(), msg + " [" + ignore + "]");
            ErrorReportingMgr.logNonFatalError(msg, ignore);
        }

        return null;
    }

    public boolean isAuthenticatedCall() {
        return myIsAuthenticatedCall;
    }

    public void setAuthenticatedCall(final boolean isAuthenticatedCall) {
        this.myIsAuthenticatedCall = isAuthenticatedCall;
    }

    /**
     * Multipart form of the post parameters, with every value wrapped as a RequestBody part. The
     * push flag is turned into the string "1" or "0". device_token is added without checking
     * registration.
     */
    protected Map<String, RequestBody> getPostServerParams() {
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
        Map<String, RequestBody> map = new HashMap<>();

        addToMap(map, "app_id", getAppId());
        addToMap(map, "push_notifications_enabled", String.valueOf(userAccountMgr.isRegisteredWithGcm() ? 1 : 0));
        if (!TextUtils.isEmpty(userAccountMgr.getKiwiFruitToken())) {
            addToMap(map, "kiwifruit", UserAccountMgr.getInstance().getKiwiFruitToken());
        }
        addToMap(map, "device_system_name", "Android " + Build.VERSION.SDK_INT);
        addToMap(map, "device_system_version", Build.VERSION.RELEASE);
        addToMap(map, "app_version", AppUtils.getAppVersion());
        addToMap(map, "device_model", Build.PRODUCT);
        addToMap(map, "device_name", Build.MANUFACTURER);
        addToMap(map, "device_token", UserAccountMgr.getInstance().getGcmToken());
        return map;
    }

    /**
     * Same parts as getPostServerParams, but each name is nested under payload[...].
     */
    protected Map<String, RequestBody> getPostPayloadServerParams() {
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
        Map<String, RequestBody> map = new HashMap<>();

        addToMap(map, "payload[app_id]", getAppId());
        addToMap(map, "payload[push_notifications_enabled]", String.valueOf(userAccountMgr.isRegisteredWithGcm() ? 1 : 0));
        if (!TextUtils.isEmpty(userAccountMgr.getKiwiFruitToken())) {
            addToMap(map, "payload[kiwifruit]",UserAccountMgr.getInstance().getKiwiFruitToken());
        }
        addToMap(map, "payload[device_system_name]", "Android " + Build.VERSION.SDK_INT);
        addToMap(map, "payload[device_system_version]", Build.VERSION.RELEASE);
        addToMap(map, "payload[app_version]", AppUtils.getAppVersion());
        addToMap(map, "payload[device_model]", Build.PRODUCT);
        addToMap(map, "payload[device_name]", Build.MANUFACTURER);
        addToMap(map, "payload[device_token]", UserAccountMgr.getInstance().getGcmToken());
        return map;
    }

    protected static void addToMap(final Map<String, RequestBody> map, final String name, final String value) {
        // A null media type creates a part with no Content-Type of its own, carrying just the
        // string's bytes.
        map.put(name, RequestBody.create(null, value));
    }
}
