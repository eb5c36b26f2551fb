/*
 * Base fragment that gives subclasses a shared progress indicator, soft-keyboard helpers, view
 * binding, presenter lifecycle forwarding and event tracking. A subclass inflates its layout
 * through inflateWithProgressBar, which stores the progress views that showProgressBar,
 * hideProgressBar and setProgressText later use, so those calls only work after inflation.
 * bindView stores an unbinder that onDestroyView releases after the presenter has been told the
 * view is gone. Every tracking method gets an EventBuilder from the application's services
 * component and hands it to a tracking extension function. onResume sends a screen view when the
 * user is logged in and the subclass names the screen.
 */
package com.mitetro.common.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitetro.client.tracking.EventTracking.CustomMapContext;
import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.client.tracking.EventTracking.enums.EventDestinationGroup;
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.R;
import com.mitetro.common.android.injection.components.AppServicesComponent;
import com.mitetro.common.android.permissions.PermissionNamer;
import com.mitetro.common.android.services.ServicesComponentProvider;
import com.mitetro.common.android.track.EventAction;
import com.mitetro.common.android.track.EventCategory;
import com.mitetro.common.android.track.TrackableFragment;
import com.mitetro.common.android.ui.presenters.HipPresenter;
import com.mitetro.common.android.utils.ArrayUtilsKt;
import com.mitetro.common.android.utils.ViewUtils;

import org.jetbrains.annotations.NotNull;

/**
 * T is the presenter type that subclasses assign to myPresenter; the fragment only forwards view
 * creation and destruction to it.
 */
public class HipFragment<T extends HipPresenter>
        extends Fragment
        implements TrackableFragment,
        ServicesComponentProvider {

    /**
     * Never assigned in this class, so it stays null unless a subclass sets it; onViewCreated and
     * onDestroyView check for null before forwarding.
     */
    protected T myPresenter;
    /**
     * Set only by inflateWithProgressBar; until then it is null and showProgressBar or
     * hideProgressBar cannot work.
     */
    private View myProgressBar;
    /**
     * Found by inflateWithProgressBar alongside myProgressBar and needed by both setProgressText
     * overloads.
     */
    private TextView myProgressText;
    /**
     * Holds the binding from bindView so onDestroyView can release it; it stays null if bindView
     * was never called.
     */
    private Unbinder myViewUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the fragment from another screen records the
        // screen view again.
        trackScreenView();
    }

    public void showProgressBar() {
        myProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        myProgressBar.setVisibility(View.GONE);
    }

    public void setProgressText(String text) {
        // TextUtils.isEmpty is true for both null and "", so either hides the label instead of
        // showing an empty line.
        myProgressText.setText(text);
        myProgressText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setProgressText(@StringRes int resID) {
        // Valid resource IDs are positive, so 0 or a negative value means no text. For example,
        // setProgressText(0) hides the label but leaves the previous text in place.
        if (resID > 0) {
            myProgressText.setText(resID);
        }
        myProgressText.setVisibility(resID > 0 ? View.VISIBLE : View.GONE);
    }

    public T getPresenter() {
        return myPresenter;
    }

    @Override
    public AppServicesComponent getAppServicesComponent() {
        // Every fragment shares the services component held by the application context, not one of
        // its own.
        return HipApplication.getAppContext().getAppServicesComponent();
    }

    @Override
    public int checkAppPermission(PermissionNamer permissionNamer) {
        // Passes the permission checker's result through unchanged.
        return HipApplication.getAppContext().getPermissions().checkPermission(permissionNamer);
    }

    protected void bindView(View view) {
        // Call with the inflated root view; the returned unbinder is kept so onDestroyView can
        // undo the binding.
        myViewUnbinder = ButterKnife.bind(this, view);
    }

    protected View inflateWithProgressBar(int layoutRes, ViewGroup container) {
        // ViewUtils builds the layout together with the progress views, which are then looked up
        // by ID in the returned root.
        View rootView = ViewUtils.inflateWithProgressBar(getContext(), layoutRes, container);
        myProgressBar = rootView.findViewById(R.id.loader_loading);
        myProgressText = rootView.findViewById(R.id.progress_bar_text);
        return rootView;
    }

    protected void hideSoftKeyboard() {
        Context context = getContext();
        View view = getView();
        // getContext is null when the fragment is detached, and getView is null before the view
        // exists or after it is destroyed; in either case nothing happens.
        if (context != null && view != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token of the fragment's root view tells the input method which window's
            // keyboard to hide; the flag 0 requests no extra hide behavior.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showSoftKeyboard(final View view) {
        Context context = getContext();
        if (context != null && view != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first because the input method shows its keyboard for the focused
            // view.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter hears about the view only after the superclass has finished its own
        // onViewCreated work.
        if (myPresenter != null) {
            myPresenter.onViewCreated();
        }
    }

    @Override
    public void onDestroyView() {
        // The order matters: superclass teardown, then the presenter is told, then the bound views
        // are released by unbind.
        super.onDestroyView();
        if (myPresenter != null) {
            myPresenter.onDestroyView();
        }
        if (myViewUnbinder != null) {
            myViewUnbinder.unbind();
        }
    }

    public void showDialog(HipagesDialog.Builder builder, String tag) {
        // The builder itself shows the dialog, with this fragment as host and tag as the fragment
        // tag.
        builder.showAllowingStateLoss(this, tag);
    }

    public EventBuilder getEventBuilder() {
        // Each tracking method below obtains its builder through this call rather than keeping one
        // in a field.
        return getAppServicesComponent().getEventBuilder();
    }

    //region TrackableFragment
    @Override
    public void trackPressButton(@NotNull EventCategory category,
                                 @NotNull EventAction action,
                                 @Nullable String label,
                                 @Nullable String property,
                                 double value,
                                 EventContext... contexts) {
        // Each trackPress and trackItem method here has the same shape: a builder from
        // getEventBuilder, the arguments unchanged, and contexts passed through
        // validateNonNullArray. The overloads without property and value call the shorter
        // extension variant.
        EventBuilderExtensionsKt.trackPressButton(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressButton(@NotNull EventCategory category,
                                 @NotNull EventAction action,
                                 @Nullable String label,
                                 EventContext... contexts) {
        // This is the shorter form, with no property or value; the contexts still go through
        // validateNonNullArray.
        EventBuilderExtensionsKt.trackPressButton(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressLabel(@NotNull EventCategory category,
                                @NotNull EventAction action,
                                @Nullable String label,
                                @Nullable String property,
                                double value,
                                EventContext... contexts) {
        // Same pattern as trackPressButton, with the label extension function.
        EventBuilderExtensionsKt.trackPressLabel(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressLabel(@NotNull EventCategory category,
                                @NotNull EventAction action,
                                @Nullable String label,
                                EventContext... contexts) {
        EventBuilderExtensionsKt.trackPressLabel(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressIcon(@NotNull EventCategory category,
                               @NotNull EventAction action,
                               @Nullable String label,
                               @Nullable String property,
                               double value,
                               EventContext... contexts) {
        // Same pattern as trackPressButton, with the icon extension function.
        EventBuilderExtensionsKt.trackPressIcon(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressIcon(@NotNull EventCategory category,
                               @NotNull EventAction action,
                               @Nullable String label,
                               EventContext... contexts) {
        EventBuilderExtensionsKt.trackPressIcon(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressInMenu(@NotNull EventCategory category,
                                 @NotNull EventAction action,
                                 @Nullable String label,
                                 @Nullable String property,
                                 double value,
                                 EventContext... contexts) {
        // Same pattern as trackPressButton, with the menu extension function.
        EventBuilderExtensionsKt.trackPressInMenu(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressInMenu(@NotNull EventCategory category,
                                 @NotNull EventAction action,
                                 @Nullable String label,
                                 EventContext... contexts) {
        EventBuilderExtensionsKt.trackPressInMenu(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressLink(@NotNull EventCategory category,
                               @NotNull EventAction action,
                               @Nullable String label,
                               @Nullable String property,
                               double value,
                               EventContext... contexts) {
        // Same pattern as trackPressButton, with the link extension function.
        EventBuilderExtensionsKt.trackPressLink(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressLink(@NotNull EventCategory category,
                               @NotNull EventAction action,
                               @Nullable String label,
                               EventContext... contexts) {
        EventBuilderExtensionsKt.trackPressLink(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressField(@NotNull EventCategory category,
                                @NotNull EventAction action,
                                @Nullable String label,
                                @Nullable String property,
                                double value,
                                EventContext... contexts) {
        // Same pattern as trackPressButton, with the field extension function.
        EventBuilderExtensionsKt.trackPressField(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressField(@NotNull EventCategory category,
                                @NotNull EventAction action,
                                @Nullable String label,
                                EventContext... contexts) {
        EventBuilderExtensionsKt.trackPressField(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressItem(@NotNull EventCategory category,
                               @NotNull EventAction action,
                               @Nullable String label,
                               @Nullable String property,
                               double value,
                               EventContext... contexts) {
        // Same pattern as trackPressButton, with the item-press extension function.
        EventBuilderExtensionsKt.trackPressItem(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackPressItem(@NotNull EventCategory category,
                               @NotNull EventAction action,
                               @Nullable String label,
                               EventContext... contexts) {
        EventBuilderExtensionsKt.trackPressItem(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }


    @Override
    public void trackItem(@NotNull EventCategory category,
                          @NotNull EventAction action,
                          @Nullable String label,
                          @Nullable String property,
                          double value,
                          EventContext... contexts) {
        // Unlike the trackPress methods, this calls the plain trackItem extension; the arguments
        // are passed the same way.
        EventBuilderExtensionsKt.trackItem(getEventBuilder(),
                category,
                action,
                label,
                property,
                value,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackItem(@NotNull EventCategory category,
                          @NotNull EventAction action,
                          @Nullable String label,
                          EventContext... contexts) {
        EventBuilderExtensionsKt.trackItem(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }

    @Override
    public void trackAttributionEvent(@NotNull String source) {
        // A null context means the two-argument overload adds no context before sending.
        trackAttributionEvent(source, null);
    }

    @Override
    public void trackAttributionEvent(@NotNull String source,
                                      @Nullable CustomMapContext appShareContext) {
        // Attribution events go to the ATTRIBUTION destination group, and the source is stored as
        // the LABEL metadata.
        EventBuilder eventBuilder = getEventBuilder()
                .setEventDestinationGroup(EventDestinationGroup.ATTRIBUTION)
                .addMetaData(MetaDataKey.LABEL, source);
        // The context is optional, so it is added only when given, before the event is built.
        if (appShareContext != null) {
            eventBuilder.addContext(appShareContext);
        }
        // Building and sending happen only after all metadata and contexts are in place.
        eventBuilder.buildAndSend();
    }

    public void trackScreenView() {
        // Logged-out users send no screen views through this path. Callers of the two-argument
        // trackScreenView skip this check.
        if (getAppServicesComponent().getUserAccountMgr().isUserLoggedIn()) {
            // Both values come from overridable hooks, which return null by default.
            String screenViewName = getScreenViewName();
            EventContext[] eventContexts = getScreenContexts();

            trackScreenView(screenViewName, eventContexts);
        }
    }

    @Override
    public EventContext[] getScreenContexts() {
        // The default null becomes the contexts argument of trackScreenView, which passes it
        // through validateNonNullArray.
        return null;
    }

    @Override
    public String getScreenViewName() {
        // The default null makes trackScreenView send nothing, so a fragment tracks screen views
        // only if a subclass overrides this.
        return null;
    }

    @Override
    public void trackScreenView(String screenViewName, EventContext... eventContexts) {
        // A null or empty name skips tracking completely.
        if (!TextUtils.isEmpty(screenViewName)) {
            eventContexts = ArrayUtilsKt.validateNonNullArray(eventContexts, EventContext.class);
            // The name is fully qualified because the simple name EventBuilderExtensionsKt already
            // refers to the imported common.android class.
            com.mitetro.client.tracking.EventTracking.EventBuilderExtensionsKt.trackScreenView(getEventBuilder(),
                    screenViewName,
                    eventContexts);
        }
    }

    @Override
    public void trackTabView(@Nullable String label, EventContext... contexts) {
        // A null or empty label is recorded as "unknown tab" rather than skipping the event,
        // unlike screen views.
        String tabName = TextUtils.isEmpty(label) ? "unknown tab" : label;
        contexts = ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class);
        // Fully qualified for the same reason as in trackScreenView.
        com.mitetro.client.tracking.EventTracking.EventBuilderExtensionsKt.trackTabView(getEventBuilder(),
                tabName,
                contexts);
    }

    @Override
    public void trackPressWidget(@NotNull EventCategory category,
                                 @NotNull EventAction action,
                                 @Nullable String label,
                                 EventContext... contexts) {
        // Widgets have only the shorter form, with no property or value.
        EventBuilderExtensionsKt.trackPressWidget(getEventBuilder(),
                category,
                action,
                label,
                ArrayUtilsKt.validateNonNullArray(contexts, EventContext.class));
    }
//endregion

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // What the default implementation of HasDefaultViewModelProviderFactory returns.
        return CreationExtras.Empty.INSTANCE;
    }
}
