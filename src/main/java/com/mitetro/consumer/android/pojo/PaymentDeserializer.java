/*
 * Gson deserializer for a payment response that carries either an invoice or a message. An invoice
 * is returned at once with no database work. A message is parsed by the inherited
 * deserialiseMessage, tagged with the constructor's contact and queued for insert into MESSAGES.
 * If it holds a transaction, that transaction is linked to the assignment's job in
 * JOB_TRANSACTIONS, and then the queued DBUpdateController writes run.
 */
package com.mitetro.consumer.android.pojo;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.pojo.Contact;
import com.mitetro.common.android.pojo.JobTransaction;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.services.DBUpdateController;
import com.mitetro.common.android.services.deserializers.MessageDeserializer;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Insert;

import java.lang.reflect.Type;

public class PaymentDeserializer extends MessageDeserializer {

	private Contact myContact;
	/**
	 * Read only when the message carries a transaction, so it must be non-null for any response
	 * that may contain one.
	 */
	private final ConsumerJobAssignment myJobAssignment;


	public PaymentDeserializer(ConsumerJobAssignment aJobAssignment) {
		// Delegates with contact id 0 and an empty contact name.
		this(0, "", aJobAssignment);
	}


	public PaymentDeserializer(int aContactId, String aContactName, ConsumerJobAssignment aJobAssignment) {
		myContact = new Contact(aContactId, aContactName);
		myJobAssignment = aJobAssignment;
	}


	@Override
	public Messages deserialize(JsonElement jsonobject, Type type, JsonDeserializationContext jsoncontext) throws JsonParseException {
		try {
			Messages messages = new Messages();
			JsonObject jsonObject = jsonobject.getAsJsonObject();

			// see if we have an invoice in the json
			if (jsonObject.has("invoice")) {
				messages.setInvoice(jsonObject.get("invoice").getAsString());
				return messages;
			}

			// Registers each table, keyed by its ID column, that statements queued here and inside
			// deserialiseMessage write to, so that updateDb can apply them.
			DBUpdateController dbController = new DBUpdateController();
			dbController.addTable("MESSAGES", "ID");
			dbController.addTable("TRANSACTIONS", "ID");
			dbController.addTable("JOB_ASSIGNMENTS", "ID");

			Message message = deserialiseMessage(jsoncontext, jsonObject.get("message"), dbController);
			// Set before the insert is queued, so both the stored message and the returned one
			// carry this contact.
			message.setContact(myContact.getName(), myContact.getId());

			// save the message
			messages.putMessage(message);
			dbController.addStatement(new Insert<>("MESSAGES", message), message.getId());

			// The job-to-transaction row is written straight to the HIPCONSUMER datastore rather
			// than queued on dbController, so it is written before updateDb runs.
			if (message.getTransaction() != null) {
				JobTransaction transaction = new JobTransaction();
				transaction.setJobId(myJobAssignment.getJobId());
				transaction.setTransactionId(message.getTransaction().getId());

				Insert<JobTransaction> transInsert = new Insert<>("JOB_TRANSACTIONS", transaction);
				// Quotes are doubled so the values stay inside their SQL string literals.
				String whereClause = "JOB_ID='" + String.valueOf(transaction.getJobId()).replace("'", "''")
						+ "' AND TRANSACTION_ID='" + String.valueOf(transaction.getTransactionId()).replace("'", "''") + "'";

				// The where clause selects any existing row for this exact job id and transaction
				// id pair.
				Datastore.getDataStore("HIPCONSUMER").executeAddOrUpdate(0, whereClause, transInsert, null);
			}

			dbController.updateDb();
			// return the messages object
			return messages;
		} catch (DatabaseException e) {
			Log.e(PaymentDeserializer.class.getSimpleName(), "Failed to get get invoice message [" + e + "]");
		}

		return null;
	}

	/**
	 * Answers true to the MessageDeserializer hook for every message this class parses.
	 */
	@Override
	protected boolean isActivityForTradie() {
		return true;
	}
}
