/*
 * Base class for repositories that react to datastore changes. Subclasses implement
 * databaseUpdated, register tables with addContentObserver, and call onFinish to stop listening.
 * Each change notification passes through a FrequencyContentObserver, built with the value 500L,
 * before it reaches databaseUpdated.
 */
package com.mitetro.common.android.services;

import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.mitetro.common.android.utils.FrequencyContentObserver;
import com.stonecraft.datastore.Datastore;

public abstract class DatabaseObserverRepository
{
	private ContentObserver myContentObserver = new FrequencyContentObserver(new Handler(), 500L)
	{
		@Override
		public void onChange()
		{
			databaseUpdated() ;
		}
	};
	private Datastore myDatastore;
	private Context myAppContext;

	public abstract void databaseUpdated();

	public DatabaseObserverRepository(Context a_activity)
	{
		myAppContext = a_activity;
	}

	public DatabaseObserverRepository(Datastore a_datastore, Context a_activity)
	{
		// Any context that is not an Application is rejected with IllegalArgumentException. The
		// one-argument constructor skips this check and sets no datastore.
		if (!(a_activity instanceof Application))
		{
			throw new IllegalArgumentException("Only the application context should be passed into DatabaseObserverRepository");
		}

		myAppContext = a_activity;
		myDatastore = a_datastore;
	}

	public Datastore getDatastore()
	{
		return myDatastore;
	}

	public void addContentObserver(String a_tableName)
	{
		myAppContext.getContentResolver().registerContentObserver(myDatastore.getTableUri(a_tableName), false, myContentObserver);
	}

	public void onFinish()
	{
		// Setting the context to null makes a second onFinish call do nothing.
		if (myAppContext != null)
		{
			myAppContext.getContentResolver().unregisterContentObserver(myContentObserver);
			myAppContext = null ;
		}
	}
}
