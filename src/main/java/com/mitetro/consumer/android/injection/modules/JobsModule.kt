/*
 * Builds job-related objects on top of a single Datastore: a fetcher that reads
 * ConsumerJobAssignment records and a job details repository.
 */
package com.mitetro.consumer.android.injection.modules

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.leadmanagement.fetchers.DatastoreJobFetcher
import com.mitetro.common.android.leadmanagement.fetchers.JobFetcher
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository
import com.stonecraft.datastore.Datastore

class JobsModule {
    fun getJobFetcher(dataStore: Datastore): JobFetcher<ConsumerJobAssignment> {
        // The class token tells the generic fetcher which stored type to load.
        return DatastoreJobFetcher(dataStore, ConsumerJobAssignment::class.java)
    }

    fun getJobDetailsRepository(dataStore: Datastore): JobDetailsRepository {
        // Uses the application-wide context from HipApplication rather than one supplied by the
        // caller.
        return JobDetailsRepository(HipApplication.getAppContext(), dataStore)
    }
}
