/*
 * Models a JSON:API resource that holds payee bank details, the accepted quote amount, a variance
 * with its reason and an optional nested failure reason. The outer class and the nested failure
 * type are both Parcelable. Only the nested type writes and reads its string fields; the outer
 * class parcels just a marker and is rebuilt with default values.
 */
package com.mitetro.common.android.pojo.payments

import android.os.Parcel
import android.os.Parcelable

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "westpacPaymentInfo")
class PartnershipInvoice : Resource(), Parcelable {

    var paymentId: String? = null

    var tradieInvoiceId: String? = null

    var acceptQuote: Double = 0.0

    var tradieName: String? = null
    var tradieAbn: String? = null
    var bankAccountNumber: String? = null
    var bankAccountName: String? = null
    var bsbNumber: String? = null
    var variance: Double = 0.0
    var varianceReason: String? = null

    /**
     * Stays null unless it is assigned; when set, it holds a failure title and a recommended next
     * step.
     */
    var failed: FailedReason? = null

    @JsonApi(type = "failed")
    data class FailedReason(
        var title: String? = null,
        var recommendedAction: String? = null
    ) : Resource(), Parcelable {
        /**
         * Writes title and then recommendedAction; createFromParcel reads them back in this same
         * order, so changing the order on only one side swaps the two fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(recommendedAction)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FailedReason> {
            override fun createFromParcel(parcel: Parcel): FailedReason {
                // readString can return null, and the nullable constructor parameters accept it.
                return FailedReason(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<FailedReason?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the fields are not carried over.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PartnershipInvoice> {
        override fun createFromParcel(parcel: Parcel): PartnershipInvoice {
            // Both branches return a fresh instance with default field values, so the marker from
            // writeToParcel is only read and consumed.
            if (parcel.readInt() == 0) return PartnershipInvoice()
            return PartnershipInvoice()
        }

        override fun newArray(size: Int): Array<PartnershipInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
