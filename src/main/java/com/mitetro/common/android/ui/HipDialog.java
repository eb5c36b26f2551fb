/*
 * A base dialog fragment that gets its collaborators from whatever hosts it, forwards lifecycle
 * events to them, and reports analytics through the app's event builder. In onAttach it looks up
 * an interaction listener, a resume/pause listener and a dismiss interactor. It first asks a
 * parent fragment or host context that acts as an interceptor, keyed by this fragment's tag, then
 * falls back to checking whether they implement the interfaces directly; setters can supply the
 * listeners too. The Parcelable extra read in onCreate is passed back with the tag on resume,
 * pause and dismiss, so one host can tell its dialogs apart. The tracking methods pass their
 * contexts through validateNonNullArray and delegate to extension functions over the shared
 * EventBuilder.
 */
package com.mitetro.common.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitetro.client.tracking.EventTracking.CustomMapContext;
import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.client.tracking.EventTracking.enums.EventDestinationGroup;
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.injection.components.AppServicesComponent;
import com.mitetro.common.android.permissions.PermissionNamer;
import com.mitetro.common.android.services.ServicesComponentProvider;
import com.mitetro.common.android.track.EventAction;
import com.mitetro.common.android.track.EventCategory;
import com.mitetro.common.android.track.TrackableFragment;
import com.mitetro.common.android.ui.dialogs.DialogInteractionInterceptor;
import com.mitetro.common.android.utils.ArrayUtilsKt;

public class HipDialog extends AppCompatDialogFragment implements TrackableFragment, ServicesComponentProvider {

    /**
     * Argument key for a Parcelable payload; onCreate copies it into myExtra, which is then passed
     * back to host callbacks.
     */
    public static final String ARG_EXTRA = "EXTRA";

    /**
     * Argument key for a boolean read in onCreateDialog; when the key is absent the dialog cancels
     * on an outside touch.
     */
    protected static final String ARG_CAN_CANCEL_ON_TOUCH_OUTSIDE = "CAN_CANCEL_ON_TOUCH_OUTSIDE";

    /**
     * Null when the arguments carry no extra; passed unchanged with the tag to onResume, onPause
     * and onDialogDismissed on the host side.
     */
    @Nullable
    protected Parcelable myExtra;

    /**
     * Set in onAttach or through seDialogInteractionListener, and cleared in onDismiss; subclasses
     * read it through getListener and must expect null.
     */
    protected DialogInteraction myListener;

    /**
     * Called from onDismiss after the framework's own handling and before the dismiss interactor.
     */
    private DialogInterface.OnDismissListener myOnDismissListener;

    /**
     * Read only when the dialog actually shows, through the wrapper installed in onCreateDialog,
     * so it can be set at any point before showing.
     */
    private DialogInterface.OnShowListener myOnShowListener;

    private DialogInteractionResumePause myResumePauseListener;

    /**
     * Taken from an interceptor in onAttach, then replaced by getDismissDialogInteractor when the
     * parent fragment or context implements DialogDismissInteractor itself.
     */
    protected DialogDismissInteractor myDialogDismissInteractor;

    /**
     * Holds the bindings made in bindView so onDestroyView can release them; stays null when a
     * subclass never calls bindView.
     */
    private Unbinder myViewUnbinder;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every creation, including recreation, because fragment arguments are kept in
        // saved state.
        myExtra = getArguments().getParcelable(ARG_EXTRA);
    }

    @NonNull
    @Override
    @CallSuper
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A missing key yields true, so only an explicit false keeps the dialog open when the user
        // taps outside it.
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean(ARG_CAN_CANCEL_ON_TOUCH_OUTSIDE, true));
        // The wrapper reads myOnShowListener when the show event fires rather than capturing it
        // now; a null field turns the callback into a no-op.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (myOnShowListener != null) {
                    myOnShowListener.onShow(dialog);
                }
            }
        });

        return dialog;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);

        // The tag is the key an interceptor uses to return collaborators for a particular dialog,
        // so dialogs shown under different tags can receive different listeners.
        String tag = getTag();
        Fragment targetFragment = getParentFragment();

        // The parent fragment takes precedence over the context. Once an interceptor is found, its
        // results are stored as returned, even when null, and the direct-interface fallback for
        // the listener is skipped.
        if (targetFragment instanceof DialogInteractionInterceptor) {
            DialogInteractionInterceptor interactionInterceptor = (DialogInteractionInterceptor) targetFragment;
            myListener = interactionInterceptor.getDialogInteractionListener(tag);
            myResumePauseListener = interactionInterceptor.getDialogInteractionResumePauseListener(tag);
            myDialogDismissInteractor = interactionInterceptor.getDialogDismissInteractor(tag);
        }
        else if (context instanceof DialogInteractionInterceptor) {
            DialogInteractionInterceptor interactionInterceptor = (DialogInteractionInterceptor) context;
            myListener = interactionInterceptor.getDialogInteractionListener(tag);
            myResumePauseListener = interactionInterceptor.getDialogInteractionResumePauseListener(tag);
            myDialogDismissInteractor = interactionInterceptor.getDialogDismissInteractor(tag);
        }
        else {
            // With no interceptor, a listener already given through seDialogInteractionListener is
            // kept; otherwise the parent fragment and then the context are tried as direct
            // implementers.
            if (myListener == null && targetFragment instanceof DialogInteraction) {
                myListener = (DialogInteraction) targetFragment;
            } else if (myListener == null && context instanceof DialogInteraction) {
                myListener = (DialogInteraction) context;
            } else {
                Log.w(HipDialog.class.getSimpleName(), "A DialogInteraction listener hasn't been added" +
                        "to the Dialog");
            }
        }

        // Runs after the interceptor branch, so a parent or context that implements
        // DialogDismissInteractor directly replaces the interceptor's result; if neither does,
        // that result stays.
        getDismissDialogInteractor(context);

        // Fallback used only when neither an interceptor nor setResumePauseListener supplied one,
        // checking the parent fragment before the context as above.
        if (myResumePauseListener == null) {
            if (targetFragment instanceof DialogInteractionResumePause) {
                myResumePauseListener = (DialogInteractionResumePause) targetFragment;
            }
            else if (context instanceof DialogInteractionResumePause) {
                myResumePauseListener = (DialogInteractionResumePause) context;
            }
        }
    }

    /**
     * Assigns the dismiss interactor from the parent fragment, or else from the context, and
     * leaves the field unchanged when neither implements the interface.
     */
    private void getDismissDialogInteractor(Context context) {
        getTag();
        Fragment targetFragment = getParentFragment();

        if (targetFragment instanceof DialogDismissInteractor) {
            myDialogDismissInteractor = (DialogDismissInteractor) targetFragment;
        }
        else if (context instanceof DialogDismissInteractor) {
            myDialogDismissInteractor = (DialogDismissInteractor) context;
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        if (myResumePauseListener != null) {
            // Called after super, so the host is told only once the fragment has resumed.
            myResumePauseListener.onResume(getTag(), myExtra);
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        // Called before super, the reverse of onResume, so the host hears of the pause while the
        // fragment is still resumed.
        if (myResumePauseListener != null) {
            myResumePauseListener.onPause(getTag(), myExtra);
        }

        super.onPause();
    }

    @Override
    @CallSuper
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog is dismissed next, and onDismiss notifies the dismiss listener and
        // interactor once.
        super.onCancel(dialog);
    }

    @Override
    @CallSuper
    public void onDismiss(DialogInterface dialog) {
        // Order after super: the own dismiss listener first, then the interactor with tag and
        // extra, then the interaction listener is dropped.
        super.onDismiss(dialog);
        if (myOnDismissListener != null) {
            myOnDismissListener.onDismiss(dialog);
        }

        if (myDialogDismissInteractor != null) {
            myDialogDismissInteractor.onDialogDismissed(getTag(), myExtra);
        }

        // After this, getListener returns null for the rest of the dismissed dialog's life; the
        // listener is looked up again only if onAttach runs again.
        myListener = null;
    }

    protected void bindView(View contentView) {
        // Binds this fragment's annotated fields to views inside contentView; the returned
        // Unbinder is kept for onDestroyView.
        myViewUnbinder = ButterKnife.bind(this, contentView);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        myOnDismissListener = onDismissListener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        myOnShowListener = onShowListener;
    }

    /**
     * A value set before attach survives onAttach only when no interceptor is found, since an
     * interceptor's result, even null, overwrites it.
     */
    public void setResumePauseListener(DialogInteractionResumePause resumeListener) {
       myResumePauseListener = resumeListener;
    }

    /**
     * Same rule as the resume/pause setter: an interceptor found in onAttach overwrites this
     * value, while without one it is kept in preference to the fallbacks.
     */
    public void seDialogInteractionListener(DialogInteraction dialogInteractionListener) {
        myListener = dialogInteractionListener;
    }

    @Override
    public int checkAppPermission(PermissionNamer permissionNamer) {
        // Delegates to the application-wide permission checker and returns its result unchanged.
        return HipApplication.getAppContext().getPermissions().checkPermission(permissionNamer);
    }

    /**
     * Shows the dialog built by the given builder from this fragment, allowing state loss.
     *
     * @param builder
     * @param fragmentTag
     */
    public void showDialog(HipagesDialog.Builder builder, String fragmentTag) {
        builder.showAllowingStateLoss(this, fragmentTag);
    }

    @Override
    @CallSuper
    public void onDestroyView() {

        Dialog dialog = getDialog();
        Fragment attachedFragment = getParentFragment();

        // Covers retention set on this fragment or on its parent fragment; a non-retained dialog
        // keeps its dismiss listener.
        if (dialog != null && (getRetainInstance() || (attachedFragment != null && attachedFragment
                .getRetainInstance()))) {
            // Retained dialog fragments must not be dismissed when their view is destroyed
            dialog.setOnDismissListener(null);
        }

        // Released before super so the bound view references do not outlive the destroyed view;
        // skipped when nothing was bound.
        if (myViewUnbinder != null) myViewUnbinder.unbind();

        super.onDestroyView();
    }

    protected DialogInteraction getListener() {
        return myListener;
    }

    @Override
    public AppServicesComponent  getAppServicesComponent() {
        return HipApplication.getAppContext().getAppServicesComponent();
    }

    @Override
    public String getScreenViewName() {
        // Null here means the no-argument trackScreenView sends nothing, because the overload it
        // calls returns early on an empty name; subclasses override this to report a screen.
        return null;
    }

    @Nullable
    @Override
    public EventContext[] getScreenContexts() {
        // Null contexts reach trackScreenView, which passes them through validateNonNullArray like
        // every other tracking call.
        return null;
    }

    @NonNull
    public EventBuilder getEventBuilder() {
        return getAppServicesComponent().getEventBuilder();
    }

    protected void hideSoftKeyboard() {
        Context context = getContext();
        View view = getView();
        // Context and view are null before the view exists or after detach, and then the call does
        // nothing.
        if ((context != null) && (view != null)) {
            // The system service is fetched on each call rather than cached, so no reference
            // outlives the context.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showSoftKeyboard(View view) {
        Context context = getContext();
        if (context != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Focus is requested first because the input method opens for the view that holds
            // focus.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    @Override
    public void trackPressButton(@NonNull EventCategory category,
                                 @NonNull EventAction action,
                                 @NonNull String name,
                                 @Nullable String label,
                                 double value,
                                 @Nullable EventContext... contexts) {
        // Every tracking override below uses the same two steps: pass the varargs contexts through
        // validateNonNullArray, then call the matching extension on a fresh builder from
        // getEventBuilder.
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressButton(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackPressButton(@NonNull EventCategory category,
                                 @NonNull EventAction action,
                                 @NonNull String name,
                                 @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressButton(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackPressLabel(@NonNull EventCategory category,
                                @NonNull EventAction action,
                                @NonNull String name,
                                @Nullable String label,
                                double value,
                                @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressLabel(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackPressLabel(@NonNull EventCategory category,
                                @NonNull EventAction action,
                                @NonNull String name,
                                @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressLabel(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackPressIcon(@NonNull EventCategory category,
                               @NonNull EventAction action,
                               @NonNull String name,
                               @Nullable String label,
                               double value,
                               @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressIcon(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackPressIcon(@NonNull EventCategory category,
                               @NonNull EventAction action,
                               @NonNull String name,
                               @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressIcon(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackPressInMenu(@NonNull EventCategory category,
                                 @NonNull EventAction action,
                                 @NonNull String name,
                                 @Nullable String label,
                                 double value,
                                 @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressInMenu(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackPressInMenu(@NonNull EventCategory category,
                                 @NonNull EventAction action,
                                 @NonNull String name,
                                 @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressInMenu(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackPressLink(@NonNull EventCategory category,
                               @NonNull EventAction action,
                               @NonNull String name,
                               @Nullable String label,
                               double value,
                               @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressLink(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackPressLink(@NonNull EventCategory category,
                               @NonNull EventAction action,
                               @NonNull String name,
                               @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressLink(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackPressField(@NonNull EventCategory category,
                                @NonNull EventAction action,
                                @NonNull String name,
                                @Nullable String label,
                                double value,
                                @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressField(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackPressField(@NonNull EventCategory category,
                                @NonNull EventAction action,
                                @NonNull String name,
                                @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressField(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackPressItem(@NonNull EventCategory category,
                               @NonNull EventAction action,
                               @NonNull String name,
                               @Nullable String label,
                               double value,
                               @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        // Only this overload prefixes the name: for example "Save" is sent as "Press Save", while
        // the overload without label and value sends "Save" unchanged.
        EventBuilderExtensionsKt.trackPressItem(getEventBuilder(), category, action, "Press " + name, label, value,
                eventContexts);
    }

    @Override
    public void trackPressItem(@NonNull EventCategory category,
                               @NonNull EventAction action,
                               @NonNull String name,
                               @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackPressItem(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackItem(@NonNull EventCategory category,
                          @NonNull EventAction action,
                          @NonNull String name,
                          @Nullable String label,
                          double value,
                          @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackItem(getEventBuilder(), category, action, name, label, value, eventContexts);
    }

    @Override
    public void trackItem(@NonNull EventCategory category,
                          @NonNull EventAction action,
                          @NonNull String name,
                          @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        EventBuilderExtensionsKt.trackItem(getEventBuilder(), category, action, name, eventContexts);
    }

    @Override
    public void trackAttributionEvent(String label) {
        // Passes no map context, so the event carries only the attribution destination and the
        // label metadata.
        trackAttributionEvent(label, null);
    }

    @Override
    public void trackAttributionEvent(String label, @Nullable CustomMapContext mapContext) {
        // The builder is routed to the attribution destination group and tagged with the label
        // before anything optional is added.
        EventBuilder eventBuilder = getEventBuilder()
                .setEventDestinationGroup(EventDestinationGroup.ATTRIBUTION)
                .addMetaData(MetaDataKey.LABEL, label);

        // The map context is optional; when it is null the event is sent without extra context.
        if (mapContext != null) {
            eventBuilder.addContext(mapContext);
        }

        // Nothing is sent until this call, so every setting above must come before it.
        eventBuilder.buildAndSend();
    }

    public void trackScreenView() {
        // Uses the overridable hooks; with the defaults in this class the name is null and no
        // event is sent.
        trackScreenView(getScreenViewName(), getScreenContexts());
    }

    @Override
    public void trackScreenView(@NonNull String screenName, @Nullable EventContext... contexts) {
        // A null or empty name drops the event with no log, whereas trackTabView substitutes a
        // name instead.
        if (TextUtils.isEmpty(screenName)) return;
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        // Fully qualified because another class named EventBuilderExtensionsKt is imported for the
        // press and item events.
        com.mitetro.client.tracking.EventTracking.EventBuilderExtensionsKt.trackScreenView(getEventBuilder(), screenName,
                eventContexts);
    }

    @Override
    public void trackTabView(@NonNull String screenName, @Nullable EventContext... contexts) {
        // An empty or null name is replaced with "unknown tab", so a tab view is always reported.
        if (TextUtils.isEmpty(screenName)) screenName = "unknown tab";
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        com.mitetro.client.tracking.EventTracking.EventBuilderExtensionsKt.trackTabView(getEventBuilder(), screenName,
                eventContexts);
    }

    @Override
    public void trackPressWidget(@NonNull EventCategory category,
                                 @NonNull EventAction action,
                                 @NonNull String name,
                                 @Nullable EventContext... contexts) {
        EventContext[] eventContexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        // Unlike most press events, this one has only the overload without label and value.
        EventBuilderExtensionsKt.trackPressWidget(getEventBuilder(), category, action, name, eventContexts);
    }
}
