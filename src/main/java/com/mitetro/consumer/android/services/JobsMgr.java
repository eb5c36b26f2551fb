/*
 * Keeps the signed-in user's job list in step with the server and tells interested screens when a
 * load starts, when it finishes and which jobs arrived. A refresh request posts a message to a
 * main-looper handler. The handler starts a JobUpdater task only when updates are allowed, no
 * cancel is pending, the user is logged in and no earlier updater is still running. The task
 * fetches jobs changed since the last stored server timestamp, records tracking events, re-counts
 * the local JOBS table and hands the jobs back on the main thread. Loading listeners are edited
 * through a pending copy that is swapped in at the next notification, while update listeners are
 * copied before each broadcast.
 */
package com.mitetro.consumer.android.services;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.GetJobsContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.utils.BananaUserIdJobIdReceiver;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobData;
import com.mitetro.consumer.android.pojo.JobFilter;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.RowCountQuery;
import com.stonecraft.datastore.exceptions.DatabaseException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import retrofit2.HttpException;

/**
 * Lazily created singleton, so all of the state below is shared by every caller in the process.
 */
public class JobsMgr {
	private static JobsMgr theInstance;
	/**
	 * Each broadcast iterates over a copy of this list, so a listener may unregister itself while
	 * being notified without disturbing the loop.
	 */
	private List<OnJobsUpdateListener> myOnJobsUpdateListeners;
	private volatile List<JobsLoadingListener> myJobsLoadingListeners;
	/**
	 * Pending edited copy of the loading listeners; it is null when no add or remove has happened
	 * since the last notification, and the next start or complete notification makes it the live
	 * list.
	 */
	private volatile List<JobsLoadingListener> myJobsLoadingModListeners;
	/**
	 * Set true in onPreExecute and false in onPostExecute or onCancelled, so it stays true while
	 * an updater is between those callbacks.
	 */
	private boolean myIsJobsLoading;
	private JobUpdater myJobUpdater;
	/**
	 * True from the moment cancelUpdate starts cancelling a running updater until that updater's
	 * onCancelled runs; while it is set, refresh requests are ignored and further cancel requests
	 * return false.
	 */
	private boolean myIsJobUpdaterCancelling;
    /**
     * Row count of the local JOBS table as of the last updater run; it stays 0 until an updater
     * has counted successfully.
     */
    private volatile AtomicLong myTotalJobCount;

	public interface OnJobsUpdateListener {
        void newJobsReceived(List<HiPagesJob> newJobs);
    }

	/**
	 * Called from the updater's main-thread callbacks: start from onPreExecute, and complete from
	 * onPostExecute unless the task was cancelled.
	 */
	public interface JobsLoadingListener {
	    void onJobsStartLoad();

	    void onJobsCompleteLoad();
    }

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized JobsMgr getInstance() {
		if (theInstance == null) {
			theInstance = new JobsMgr();
		}
		
		return theInstance;
	}

	/**
	 * Set by preventUpdates and cleared by allowUpdates; it is checked only when a refresh message
	 * is handled, so an updater that is already running is not stopped.
	 */
	private boolean myIsPreventingUpdate = false;

	/**
     * Handler used for updating jobs list. Handler will ensure that only one job updater will be in progress at one time
     */
	private Handler myUpdateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread. All three gates must pass, otherwise the request is dropped
            // rather than deferred.
            if (!myIsPreventingUpdate &&
                    !myIsJobUpdaterCancelling &&
                    UserAccountMgr.getInstance().isUserLoggedIn()) {
                // A refresh that arrives while an updater is pending or running is dropped, so at
                // most one updater started here is in flight.
                if (myJobUpdater == null ||
                        myJobUpdater.getStatus() == AsyncTask.Status.FINISHED) {
                    myJobUpdater = new JobUpdater();
                    // Each updater gets its own executor instance, which then runs the task on the
                    // shared AsyncTask thread pool.
                    myJobUpdater.executeOnExecutor(new PrivateSerialExecutor());
                }
            }
        }
    };

    // With this Executor AsyncTask only one call will be active at a time.
    private static class PrivateSerialExecutor implements Executor {
        final long MAX_RUNNING_TIME = 75000L; // 75sec timeout
        final ArrayDeque<Task> myTasks = new ArrayDeque<>();
        Task myActive;

        @Override
        public synchronized void execute(final Runnable r) {
            // The new task is queued first, then either run now or left for the active task's
            // finally block to schedule.
            myTasks.offer(new Task(r));
            // if 'myActive' is not null and it 'myActive' is not waiting for execution
            if(myActive != null && myActive.myState != AsyncTask.Status.PENDING)
            {
                if(myActive.myState == AsyncTask.Status.RUNNING) {
                    // Check if currently running task has not timed out
                    if((System.currentTimeMillis() - myActive.myStartTime) > MAX_RUNNING_TIME)
                    {
                        myTasks.clear();
                        // With no active task, the next execute call goes straight to
                        // scheduleNext; the abandoned task keeps running, and its finally block
                        // later polls whatever the queue then holds.
                        myActive = null;

                        // Report this as a non-fatal error
                        ErrorReportingMgr.logNonFatalError(new
                                InterruptedException("Jobs updater was taking too long to complete. " +
                                "All tasks have been cleared"));
                    }
                }
            } else {
                // Reached when there is no active task or the active one has not started yet; it
                // polls the head of the queue, which may be an earlier task rather than the one
                // just added.
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // Assigns the polled task, or null when the queue is empty, so myActive also shows
            // when the executor is idle.
            if ((myActive = myTasks.poll()) != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(myActive);
            }
        }

        class Task implements Runnable {
            Runnable r;
            AsyncTask.Status myState;
            long myStartTime;

            public Task(Runnable r) {
                this.r = r;
                myState = AsyncTask.Status.PENDING;
            }
            public void run() {
                try {
                    // execute reads the start time and state to detect a task that has run too
                    // long.
                    myStartTime = System.currentTimeMillis();
                    myState = AsyncTask.Status.RUNNING;
                    r.run();
                } finally {
                    myState = AsyncTask.Status.FINISHED;
                    scheduleNext();
                }
            }
        }
    }

	/**
	 * myJobsLoadingModListeners starts null, so the first add or remove copies this empty list.
	 */
	private JobsMgr() {
		myTotalJobCount = new AtomicLong(0);
		myOnJobsUpdateListeners = new ArrayList<>();
		myJobsLoadingListeners = new ArrayList<>();
    }

    /**
     * Edits go to the pending copy, not to the list being iterated, so adding a listener from
     * inside onJobsStartLoad does not disturb that loop; the new listener is first called at the
     * next notification.
     */
    public void addJobLoaderListener(JobsLoadingListener theListener) {
        synchronized (myJobsLoadingListeners) {
            if (myJobsLoadingModListeners == null) {
                myJobsLoadingModListeners = new ArrayList<>(myJobsLoadingListeners);
            }
            myJobsLoadingModListeners.add(theListener);
        }
	}

	/**
	 * A removed listener keeps receiving calls until the next notification swaps the pending copy
	 * in.
	 */
	public void removeJobLoaderListener(JobsLoadingListener theListener) {
        synchronized (myJobsLoadingListeners) {
            if (myJobsLoadingModListeners == null) {
                myJobsLoadingModListeners = new ArrayList<>(myJobsLoadingListeners);
            }
            myJobsLoadingModListeners.remove(theListener);
        }
	}

	public void registerJobsUpdateListeners(OnJobsUpdateListener theListener) {
        myOnJobsUpdateListeners.add(theListener);
	}
	
	public void unregisterJobsUpdateListeners(OnJobsUpdateListener theListener) {
        myOnJobsUpdateListeners.remove(theListener);
	}

    public long getTotalJobCount() {
        return myTotalJobCount.get();
    }

	public boolean isJobsLoading() {
		return myIsJobsLoading;
	}
	
	/**
	 * When the flag reports that the upgrade has not finished, the request is silently dropped
	 * rather than queued.
	 */
	public void refreshJobs() {
        // This will prevent refreshing of jobs list while database is being upgraded
		if (SharedPrefereneceMgr.isDatabaseUpgraded()) {
            myUpdateHandler.obtainMessage().sendToTarget();
        }
	}

	/**
	 * Copies the list first so listeners can register or unregister during the callback.
	 */
	private void notifyListeners(List<HiPagesJob> newJobs) {
        ArrayList<OnJobsUpdateListener> listenersCopy = new ArrayList<>(myOnJobsUpdateListeners);

		for (OnJobsUpdateListener listener : listenersCopy) {
			listener.newJobsReceived(newJobs);
		}
	}

	/**
	 * Publishes any pending listener edits before iterating, then calls each listener in the order
	 * it was added.
	 */
	private void notifyJobLoadStartListeners() {
        synchronized (myJobsLoadingListeners) {
            if (myJobsLoadingModListeners != null) {
			    myJobsLoadingListeners = myJobsLoadingModListeners;
                myJobsLoadingModListeners = null;
            }

            for (JobsLoadingListener listener : myJobsLoadingListeners) {
                listener.onJobsStartLoad();
            }
		}
	}

	private void notifyJobLoadCompleteListeners() {
        synchronized (myJobsLoadingListeners) {
            if (myJobsLoadingModListeners != null) {
			    myJobsLoadingListeners = myJobsLoadingModListeners;
                myJobsLoadingModListeners = null;
            }

            for (JobsLoadingListener listener : myJobsLoadingListeners) {
                listener.onJobsCompleteLoad();
            }
		}
	}

	public void preventUpdates() {
		myIsPreventingUpdate = true;
	}
	
	public void allowUpdates() {
		myIsPreventingUpdate = false;
	}
	
	/**
	 * Returns true when a cancel was started, in which case the canceller is called later from
	 * onCancelled, or when nothing is running, in which case it is called at once. It returns
	 * false only while an earlier cancel is still in progress, and then the canceller passed in is
	 * never called.
	 */
	public boolean cancelUpdate(JobsUpdateTaskCanceller theTaskCanceller) {
		if (! myIsJobUpdaterCancelling && myJobUpdater != null && myJobUpdater.getStatus() != AsyncTask.Status.FINISHED) {
			myIsJobUpdaterCancelling = true;
			myJobUpdater.cancelTask(theTaskCanceller);
			return true;
		}
		
		if (! myIsJobUpdaterCancelling) {
			theTaskCanceller.onJobsUpdateCancelled();
			return true;
		}
		
		return false;
	}
	
	public interface JobsUpdateTaskCanceller {
		public void onJobsUpdateCancelled();
	}
	
	/**
	 * Runs one fetch: onPreExecute and the final callbacks on the main thread, and the network
	 * call and database count on a background thread.
	 */
	private class JobUpdater extends AsyncTask<Void, Void, List<HiPagesJob>> {
		private JobsUpdateTaskCanceller myTaskCanceller;
		private ApiService myService;

        @Override
		protected void onPreExecute() {
            myIsJobsLoading = true;

            notifyJobLoadStartListeners();
		};
		
		/**
		 * cancel(false) lets doInBackground run to its end, and the service's in-flight call is
		 * also told to cancel. If doInBackground has not yet assigned myService, only the cancel
		 * flag is set; the canceller is kept for onCancelled.
		 */
		public void cancelTask(JobsUpdateTaskCanceller theTaskCanceller) {
			myTaskCanceller = theTaskCanceller;
			cancel(false);
			
			if (myService != null) {
				myService.cancelCall();
			}
		}
		
		@Override
		protected List<HiPagesJob> doInBackground(Void... params) {
			try {
			    // Defaults to 0 when no fetch has succeeded yet, so the first request asks for
			    // jobs since 0.
			    long lastCallTime = SharedPrefereneceMgr.getLongValue("LAST_GET_JOB_CALL", 0);
                myService = ConsumerApiServices.getJobs(lastCallTime);

				ModelBase<JobData> dataResponse = myService.setFailedListener(new ApiService.ApiFailedResponse() {
					@Override
					public void onFailure(Throwable theThrowable) {
						Log.e(MessageMgr.class.getSimpleName(), "Failed to get jobs from the server [" + theThrowable + "]");
					}
				}).execute();
				
				// A cancel during the call skips tracking, the timestamp update and the count;
				// AsyncTask then passes the null to onCancelled instead of onPostExecute.
				if (isCancelled()) {
					return null;
				}
                if (dataResponse != null) {
                    Long lastUpdated = dataResponse.getTimeStamp();
                    GetJobsContext lastUpdatedContext = new GetJobsContext(lastCallTime, lastUpdated,
                            JobFilter.NO_FILTER.toString());

                    PlatformFeatureContext myJobsEventContext = new PlatformFeatureContext()
                            .addValue(1, EventPlatformContext.MY_JOBS.toString());
                    EventBuilder eventBuilder = ApplicationRegistry.getAppContext().getAppServicesComponent().getEventBuilder();

                    if (dataResponse.wasSuccessful()) {
                        // The server timestamp, not the device clock, becomes the lower bound of
                        // the next request, and only successful responses advance it. For example,
                        // a call sent with 0 that returns timestamp 5000 makes the next call send
                        // 5000.
                        SharedPrefereneceMgr.setLongValue("LAST_GET_JOB_CALL", lastUpdated);

                        List<HiPagesJob> jobs = dataResponse.getData().getJobs();

                        // Update the user tokens from the jobs
                        UserAccountMgr.getInstance()
                                .updatePumpkinTokensFromJobs(jobs.toArray(new BananaUserIdJobIdReceiver[jobs.size()]));

                        // An empty result logs one event; otherwise one event is logged per job,
                        // each carrying that job's id.
                        if (jobs.isEmpty()) {
                            EventBuilderExtensionsKt.trackItem(eventBuilder, ConsumerEventCategory.MY_JOBS, EventActionImpl.REQUEST_GET_JOBS,
                                    "Successful Server Response - No Jobs", lastUpdatedContext, myJobsEventContext);
                        } else {
                            for (HiPagesJob hiPagesJob : jobs) {
                                EventBuilderExtensionsKt.trackItem(eventBuilder, EventCategoryImpl.LEAD_MANAGEMENT, EventActionImpl.REQUEST_GET_JOBS,
                                        "Successful Server Response", new JobContext(hiPagesJob.getId()), lastUpdatedContext, myJobsEventContext);
                            }
                        }

                    } else { // Response not successful
                        // Produces, for example, "Message: Got no message from server" when the
                        // server sends no message.
                        StringBuilder messageBuilder = new StringBuilder("Message: ");
                        String serverResponseMessage = dataResponse.getMessage();

                        if (serverResponseMessage != null) {
                            messageBuilder.append(serverResponseMessage);
                        } else {
                            messageBuilder.append("Got no message from server");
                        }

                        EventBuilderExtensionsKt.trackItem(eventBuilder, EventCategoryImpl.LEAD_MANAGEMENT, EventActionImpl.REQUEST_GET_JOBS,
                                        "Failed Response from Server", messageBuilder.toString(),
                                        EventBuilder.Companion.getVALUE_NOT_SET(), lastUpdatedContext, myJobsEventContext);
                    }
                }

                // Refresh the total job count from the database
				Datastore aDataStore = Datastore.getDataStore("HIPCONSUMER");
				try {
					// Counted after every uncancelled call, whether the response succeeded, failed
					// or was null; on a database error the previous count is kept.
					long jobCount = (Long) aDataStore.executeAggregateQuery(new RowCountQuery("JOBS"));
					myTotalJobCount.set(jobCount);
				} catch (DatabaseException e) {
                    Log.e(JobsMgr.class.getSimpleName(), "Failed to get total jobs count when refreshing jobs list [" + e + "]");
				}

				// Jobs are returned whenever data is present, including for an unsuccessful
				// response.
				if (dataResponse != null && dataResponse.getData() != null) {
					return dataResponse.getData().getJobs();
				}
			} catch (HttpException | IOException e) {
				Log.e(JobsMgr.class.getSimpleName(), "Failed update the jobs during the call to the server. [" + e + "]");
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(List<HiPagesJob> result) {
            // Listeners hear of new jobs only for a non-empty list, while the complete
            // notification follows in every uncancelled run, so start and complete calls pair up.
            myIsJobsLoading = false;
			
			if (!isCancelled()) {
				if (result != null && !result.isEmpty()) {
                    notifyListeners(result);
                }

                notifyJobLoadCompleteListeners();
			}
		}
		
		@Override
		protected void onCancelled(List<HiPagesJob> result) {
			super.onCancelled(result);
			myIsJobsLoading = false;
			myIsJobUpdaterCancelling = false;
			
			if (myTaskCanceller != null) {
				myTaskCanceller.onJobsUpdateCancelled();
			}
		}
	}
}
