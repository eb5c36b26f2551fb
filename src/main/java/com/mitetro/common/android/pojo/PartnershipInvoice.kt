/*
 * An invoice record whose fields are filled by a datastore through column-name annotations and
 * copied across Android Parcels. writeToParcel and readInFromParcel carry the same fields in the
 * same order and must be kept in step. Most setters are private, so values come only from the
 * datastore mapping or a Parcel. Only status and failedTitle can be changed by callers, and
 * isFailed is derived from status.
 */
package com.mitetro.common.android.pojo

import android.os.Parcel
import android.os.Parcelable
import com.stonecraft.datastore.DbColumnName
import java.util.Calendar

class PartnershipInvoice() : Parcelable {
    @DbColumnName("ACCEPTED_QUOTE_AMOUNT")
    var acceptQuote: Double = 0.0
        private set

    @DbColumnName("AMOUNT_IN_GST")
    var amount: Double = 0.0
        private set

    @DbColumnName("AMOUNT_EX_GST")
    var amountExcludeTax: Double = 0.0
        private set

    @DbColumnName("ID")
    var paymentId: Int = 0
        private set

    /**
     * The setter is public, unlike most fields. isFailed reads this value, so changing it can
     * change the failure state.
     */
    @DbColumnName("STATUS")
    var status: Int = 0

    @DbColumnName("GST_AMOUNT")
    var tax: Double = 0.0
        private set

    @DbColumnName("VARIENCE_AMOUNT")
    var variance: Double = 0.0
        private set

    @DbColumnName("TRADIE_NAME")
    var tradieName: String = ""
        private set

    @DbColumnName("TRADIE_ABN")
    var tradieAbn: String = ""
        private set

    @DbColumnName("BANK_ACCOUNT_NAME")
    var bankAccountName: String = ""
        private set

    @DbColumnName("BSB_NUMBER")
    var bsbNumber: String = ""
        private set

    @DbColumnName("ACCOUNT_NUMBER")
    var accountNumber: String = ""
        private set

    @DbColumnName("SCHOOL_NAME")
    var schoolName: String = ""
        private set

    @DbColumnName("BUILDING")
    var building: String = ""
        private set

    @DbColumnName("ASSESSMENT_ID")
    var assessmentId: String = ""
        private set

    @DbColumnName("TRADIE_INVOICE_ID")
    var tradieInvoiceId: String? = ""
        private set

    /**
     * The setter is public and the value is nullable. A null survives a Parcel round trip
     * unchanged.
     */
    @DbColumnName("REJECT_TITLE")
    var failedTitle: String? = ""

    @DbColumnName("REJECT_REASON")
    var failedReason: String = ""
        private set

    @DbColumnName("DESCRIPTION_OF_WORK")
    var descriptionOfWork: String = ""
        private set

    @DbColumnName("VARIENCE_REASON")
    var varianceReason: String? = ""
        private set

    /**
     * Defaults to the moment the object is built, until the datastore or a Parcel replaces it.
     */
    @DbColumnName("CREATED_AT")
    var createdAt: Calendar = Calendar.getInstance()
        private set

    /**
     * this() first sets every default, then the Parcel overwrites all of them.
     */
    constructor(parcel: Parcel) : this() {
        readInFromParcel(parcel)
    }

    private fun readInFromParcel(parcel: Parcel) {
        // A Parcel carries no field names, so reads must match writeToParcel's order and types
        // exactly. Swapping two doubles, for example tax and amount, would silently put each value
        // in the other field.
        paymentId = parcel.readInt()
        status = parcel.readInt()
        // A null read is turned into an empty string here, matching the non-null type.
        tradieName = parcel.readString() ?: ""
        tradieAbn = parcel.readString() ?: ""
        bankAccountName = parcel.readString() ?: ""
        bsbNumber = parcel.readString() ?: ""
        accountNumber = parcel.readString() ?: ""
        schoolName = parcel.readString() ?: ""
        building = parcel.readString() ?: ""
        assessmentId = parcel.readString() ?: ""
        acceptQuote = parcel.readDouble()
        // Left nullable, so a null written for tradieInvoiceId, failedTitle or varianceReason
        // comes back null rather than "".
        tradieInvoiceId = parcel.readString()
        failedTitle = parcel.readString()
        failedReason = parcel.readString() ?: ""
        descriptionOfWork = parcel.readString() ?: ""
        amountExcludeTax = parcel.readDouble()
        tax = parcel.readDouble()
        amount = parcel.readDouble()
        variance = parcel.readDouble()
        varianceReason = parcel.readString()
        // createdAt is non-null, so writeToParcel always writes a Calendar for this cast to read
        // back.
        createdAt = parcel.readSerializable() as Calendar
    }

    /**
     * flags is not used. Every field is written as a plain value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentId)
        parcel.writeInt(status)
        parcel.writeString(tradieName)
        parcel.writeString(tradieAbn)
        parcel.writeString(bankAccountName)
        parcel.writeString(bsbNumber)
        parcel.writeString(accountNumber)
        parcel.writeString(schoolName)
        parcel.writeString(building)
        parcel.writeString(assessmentId)
        parcel.writeDouble(acceptQuote)
        parcel.writeString(tradieInvoiceId)
        parcel.writeString(failedTitle)
        parcel.writeString(failedReason)
        parcel.writeString(descriptionOfWork)
        parcel.writeDouble(amountExcludeTax)
        parcel.writeDouble(tax)
        parcel.writeDouble(amount)
        parcel.writeDouble(variance)
        parcel.writeString(varianceReason)
        parcel.writeSerializable(createdAt)
    }

    /**
     * True only when status equals the id of STATUS_FAILED or STATUS_REJECTED. For example, any
     * other status id gives false.
     */
    val isFailed: Boolean
        get() = status == Transaction.InvoiceStatusType.STATUS_FAILED.id || status == Transaction.InvoiceStatusType.STATUS_REJECTED.id

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static member named CREATOR to rebuild instances, so the companion
     * carries that name.
     */
    companion object CREATOR : Parcelable.Creator<PartnershipInvoice> {
        override fun createFromParcel(parcel: Parcel): PartnershipInvoice {
            return PartnershipInvoice(parcel)
        }

        /**
         * Slots start as null and are filled as items are unparcelled.
         */
        override fun newArray(size: Int): Array<PartnershipInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
