/*
 * Parcelable link between a job, its assignment and a transaction. The three id strings carry
 * datastore column annotations, and the nested Transaction carries a table annotation. The parcel
 * constructor reads the three strings and then the Transaction in the same order writeToParcel
 * writes them, so adding a field means changing both together.
 */
package com.mitetro.common.android.pojo

import android.os.Parcel
import android.os.Parcelable

import com.stonecraft.datastore.DbColumnName
import com.stonecraft.datastore.DbTableName

class JobTransaction : Parcelable {
	@DbColumnName("JOB_ID")
	var jobId: String? = null
	@DbColumnName("JOB_ASSIGNMENT_ID")
	var jobAssignmentId: String? = null
	@DbColumnName("TRANSACTION_ID")
	var transactionId: String? = null
	@DbTableName("TRANSACTIONS")
	var transaction: Transaction? = null

	constructor()

	override fun toString(): String {
		return "JobTransaction{" +
				"myJobId='" + jobId + '\'' +
				", myJobAssignmentId='" + jobAssignmentId + '\'' +
				", myTransactionId='" + transactionId + '\'' +
				", myTransaction=" + transaction +
				'}'
	}

	protected constructor(parcel: Parcel) {
		jobId = parcel.readString()
		jobAssignmentId = parcel.readString()
		transactionId = parcel.readString()
		// Passes Transaction's class loader so the nested Parcelable can be resolved when it is
		// read back.
		transaction = parcel.readParcelable(Transaction::class.java.classLoader)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(jobId)
		dest.writeString(jobAssignmentId)
		dest.writeString(transactionId)
		dest.writeParcelable(transaction, flags)
	}

	companion object CREATOR : Parcelable.Creator<JobTransaction> {
		override fun createFromParcel(parcel: Parcel): JobTransaction {
			return JobTransaction(parcel)
		}

		override fun newArray(size: Int): Array<JobTransaction?> {
			return arrayOfNulls(size)
		}
	}
}
