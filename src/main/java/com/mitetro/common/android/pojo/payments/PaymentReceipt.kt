package com.mitetro.common.android.pojo.payments

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "offline-payments")
class PaymentReceipt : Resource(), Parcelable {

    /**
     * Gets receipt amount
     * @return receipt amount
     */
    var amount: Double = 0.0
        set(amount) {
            field = amount
        }

    /**
     * Gets receipt tax
     * @return receipt tax
     */
    var tax: Double = 0.0
        set(tax) {
            field = tax
        }
    /**
     * Gets receipt status
     * @return receipt status
     */
    var status: String = ""
    /**
     * Gets receipt status identifier
     * @return receipt status Id
     */
    var statusId: Int = 0
    /**
     * Gets receipt stage
     * @return receipt stage
     */
    var stage: String = ""
    /**
     * Gets receipt method identifier
     * @return receipt method type Id
     */
    var method: Int = 0
    /**
     * Gets receipt currency
     * @return receipt currency
     */
    var currency: String = ""

    /**
     * Gets receipt 'from user '
     * @return receipt 'from user' user Id
     */
    var fromUser: Int = 0

    /**
     * Gets receipt `to user`
     * @return receipt `to user` user Id
     */
    var toUser: Int = 0

    /**
     * Gets the date the payment was requested
     * @return payment requestedAt date
     */
    var requestedAt: Date = Date()

    /**
     * Gets the date the payment was created
     * @return payment createdAt date
     */
    var createdAt: Date = Date()

    /**
     * Gets the date the payment was last updated
     * @return payment updatedAt date
     */
    var updatedAt: Date = Date()

    /**
     * Amount minus tax: an amount of 110.0 and a tax of 10.0 give 100.0.
     */
    val subtotal: Double
        get() = this.amount - this.tax

    /**
     * Gets the receipt payment method type
     * @return the receipt payment method type
     */
    val methodType: PaymentMethodType
        get() = PaymentMethodType.get(method)

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the fields are not carried over.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Only status, stage, amounts, method, users, currency and updatedAt are compared. createdAt,
     * requestedAt and the resource id do not affect equality. Doubles must match exactly, and
     * updatedAt is compared as an instant to the millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaymentReceipt) return false
        return other.status == status &&
                other.statusId == statusId &&
                other.stage == stage &&
                other.amount == amount &&
                other.method == method &&
                other.methodType == methodType &&
                other.fromUser == fromUser &&
                other.toUser == toUser &&
                other.tax == tax &&
                other.subtotal == subtotal &&
                other.currency == currency &&
                other.updatedAt.compareTo(updatedAt) == 0
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + statusId
        result = 31 * result + stage.hashCode()
        result = 31 * result + method
        result = 31 * result + fromUser
        result = 31 * result + toUser
        result = 31 * result + currency.hashCode()
        result = 31 * result + updatedAt.time.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<PaymentReceipt> {
        override fun createFromParcel(parcel: Parcel): PaymentReceipt {
            // Either marker value yields a receipt with default fields and dates set to the time
            // of construction.
            if (parcel.readInt() == 0) return PaymentReceipt()
            return PaymentReceipt()
        }

        override fun newArray(size: Int): Array<PaymentReceipt?> {
            return arrayOfNulls(size)
        }
    }
}
