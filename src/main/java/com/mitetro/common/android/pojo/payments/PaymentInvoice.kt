package com.mitetro.common.android.pojo.payments

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "payments")
class PaymentInvoice : Resource(), Parcelable {

    var descriptionOfWork: String? = null

    var subtotal: Double = 0.0
    var total: Double = 0.0
    var currency: String = ""
    /**
     * Gets invoice tax
     * @return invoice tax
     */
    var tax: Double = 0.0

    /**
     * Gets invoice status
     * @return invoice status
     */
    var status: String = ""

    var statusId: Int = 0
    /**
     * Gets the date the payment was last updated
     * @return payment updatedAt date
     */
    var updatedAt: Date = Date()

    /**
     * Gets the date the payment was created
     * @return payment createdAt date
     */
    var createdAt: Date = Date()

    var westpacPaymentInfo: HasOne<PartnershipInvoice>? = null

    var rejectReason: String? = null

    /**
     * Resolved against the document this resource was read with. It is null when
     * westpacPaymentInfo is null.
     */
    val partnershipPaymentInfo: PartnershipInvoice?
        get() = westpacPaymentInfo?.get(document)

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the fields are not carried over.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PaymentInvoice> {
        override fun createFromParcel(parcel: Parcel): PaymentInvoice {
            // The marker is read and not used. The result always has default fields, such as an
            // empty status and the time of construction for both dates.
            if (parcel.readInt() == 0) return PaymentInvoice()
            return PaymentInvoice()
        }

        override fun newArray(size: Int): Array<PaymentInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
