/*
 * Dagger singleton component assembled from six modules that exposes app-wide services as
 * provision properties. Reading a property returns whatever its module binds, and @Singleton
 * bindings return the same instance for the life of one built component. Callers should therefore
 * share a single component instance, because a second instance holds its own separate singletons.
 */
package com.mitetro.common.android.injection.components

import com.mitetro.client.tracking.EventTracking.EventBuilder
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory
import com.mitetro.common.android.PermissionsController
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.injection.modules.CommonModule
import com.mitetro.common.android.injection.modules.EventTrackingModule
import com.mitetro.common.android.injection.modules.FeedbackModule
import com.mitetro.common.android.injection.modules.PermissionsModule
import com.mitetro.common.android.injection.modules.RetrofitModule
import com.mitetro.common.android.injection.modules.ServicesModule
import com.mitetro.common.android.services.LoginNotifier
import com.mitetro.common.android.services.messagecentre.MessageSyncManager
import com.mitetro.common.android.ui.HipActivity
import com.mitetro.common.android.ui.feedback.IQualtricsFeedbackHandler
import com.stonecraft.datastore.Datastore
import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Made up of @Singleton or globally scoped services such as the UserAccountMgr
 */
@Singleton
@Component(modules = [ServicesModule::class, EventTrackingModule::class, CommonModule::class, PermissionsModule::class, FeedbackModule::class, RetrofitModule::class])
interface AppServicesComponent {
    val userAccountMgr: UserAccountMgr
    val messageCentreSyncer: MessageSyncManager
    val loginNotifier: LoginNotifier
    val globalEventSetter: GlobalEventSetter
    val eventBuilder: EventBuilder
    val trackingAdapterFactory: TrackingAdapterFactory
    val permissionsController: PermissionsController
    val datastore: Datastore
    val qualtricsFeedbackHandler: IQualtricsFeedbackHandler

    /**
     * Provision method returning the Retrofit.Builder bound in the graph; whether callers share
     * one builder depends on that binding's scope.
     */
    fun createRetrofitBuilder(): Retrofit.Builder

    fun inject(activity: HipActivity)
}
