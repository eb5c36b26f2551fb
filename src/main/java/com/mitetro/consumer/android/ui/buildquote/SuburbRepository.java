/*
 * Reads and updates SUBURBS rows in the Datastore to keep track of recently used suburbs.
 * getLastUsedSuburbsObservable emits up to LIMIT suburbs, newest DATE_LAST_USED first.
 * updateSuburbLastDateUsed stamps one suburb with the current time, so that suburb comes first in
 * the next query.
 */
package com.mitetro.consumer.android.ui.buildquote;

import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.Update;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SuburbRepository
{
	/**
	 * Maximum number of rows the recent-suburbs query returns.
	 */
	private static final int LIMIT = 2;
	private final Datastore myDataStore;

	public SuburbRepository(Datastore dataStore)
	{
		this.myDataStore = dataStore;
	}

	public Observable<Suburb[]> getLastUsedSuburbsObservable()
	{
		// The query runs once for each subscriber, and no onComplete follows the single onNext.
		return Observable.create(new ObservableOnSubscribe<Suburb[]>()
		{

			@Override
			public void subscribe(ObservableEmitter<Suburb[]> emitter) throws Exception
			{
				try
				{
					Query query = new Query("SUBURBS");
					// Suburbs that were never used have no DATE_LAST_USED and are left out.
					query.whereClause("DATE_LAST_USED IS NOT NULL");
					query.orderBy("DATE_LAST_USED desc").limit(LIMIT);

					emitter.onNext(myDataStore.executeQuery(query, Suburb.class));
				}
				catch (DatabaseException de)
				{
					// The error goes to the subscriber and is also logged as non-fatal.
					emitter.onError(de);
					ErrorReportingMgr.logNonFatalError("Could not retrieve recently used locations" +
																	   "from database: [" +
																	   emitter + "]", de);
				}
			}
		});
	}

	public void updateSuburbLastDateUsed(Suburb suburb)
	{
		DatastoreTransaction transaction = new DatastoreTransaction();

		Map<String, Object> fields = new HashMap<>();
		// The only column updated, set to the current time.
		fields.put("DATE_LAST_USED", Calendar.getInstance());

		Update update = new Update<>("SUBURBS", fields);
		// Matches the row by its id, written as a quoted string literal.
		update.whereClause("ID = '" + suburb.getId() + "'");

		transaction.addStatement(update);

		transaction.execute(myDataStore, null);
	}
}
