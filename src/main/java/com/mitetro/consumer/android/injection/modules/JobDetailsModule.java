/*
 * Builds the objects behind the job selection and job details screens. Its repositories are opened
 * on the named Datastore with the application context, and its view-models take those
 * repositories. The business details view-model needs a hire workflow, which is assembled here
 * from the hire ApiService and an event builder. That workflow is combined with the shared account
 * manager and a connect assignment manager.
 */
package com.mitetro.consumer.android.injection.modules;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;
import com.mitetro.consumer.android.ui.jobSelect.JobCentreViewModel;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectRepository;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectRequestMgr;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectViewModel;
import com.mitetro.consumer.android.ui.jobdetails.BusinessDetailsViewModel;
import com.mitetro.consumer.android.ui.jobdetails.ConnectAssignmentManager;
import com.mitetro.consumer.android.ui.jobdetails.HireWorkflow;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;
import com.stonecraft.datastore.Datastore;

import java.util.concurrent.Executor;

public class JobDetailsModule {

    public JobSelectViewModel getSelectJobViewModel(JobSelectRepository repository, JobSelectRequestMgr selectRequestMgr) {
        return new JobSelectViewModel(repository, selectRequestMgr);
    }

    public JobDetailsRepository getJobDetailsRepository() {
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                new Thread(command).start();
            }
        };
        return new JobDetailsRepository(HipApplication.getAppContext(), Datastore.getDataStore("HIPCONSUMER"));
    }

    public JobSelectRepository getJobSelectRepository() {

        // A new MutableLiveData per call gives each job select repository its own holder.
        return new JobSelectRepository(Datastore.getDataStore("HIPCONSUMER"),
                HipApplication.getAppContext(), new MutableLiveData<>());
    }

    public JobCentreViewModel getJobCentreViewModel() {
        // The job centre view-model takes no dependencies.
        return new JobCentreViewModel ();
    }

    public BusinessDetailsViewModel getBusinessDetailsViewModel(
            JobDetailsRepository repository,
            ApiService<HireTradieCall,HireTradieResponse> service,
            ConnectAssignmentManager connectAssignmentManager,
            EventBuilder eventBuilder) {
        // A new HireWorkflow is built on every call, so each business details view-model has its
        // own workflow wrapping the given service and event builder.
        HireWorkflow hireWorkflow = new HireWorkflow(service, eventBuilder);
        // The account manager comes from UserAccountMgr.getInstance() rather than from a
        // parameter, so it cannot be replaced through this method's arguments.
        UserAccountMgr userAccountMgr = UserAccountMgr.getInstance();
        return   new BusinessDetailsViewModel(userAccountMgr,repository,hireWorkflow,connectAssignmentManager);
    }
}
