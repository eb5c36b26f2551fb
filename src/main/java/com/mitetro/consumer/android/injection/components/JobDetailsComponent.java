/*
 * Exposes the job selection, job centre, job details and business details view-models from one
 * dependency graph, each through a no-argument accessor that an implementing component supplies.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.jobSelect.JobCentreViewModel;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectViewModel;
import com.mitetro.consumer.android.ui.jobdetails.BusinessDetailsViewModel;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsViewModel;

public interface JobDetailsComponent {

    JobSelectViewModel jobSelectViewModel();

     JobCentreViewModel jobCentreViewModel();

    JobDetailsViewModel jobDetailsViewModel();

    BusinessDetailsViewModel businessDetailsViewModel();
}
