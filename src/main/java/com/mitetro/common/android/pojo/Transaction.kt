/*
 * Models a payment transaction, either a receipt or an invoice, whose fields map to database
 * columns through DbColumnName and which can be passed between Android components as a Parcelable.
 * Type and payment method are stored as raw integers and exposed through enum-typed properties
 * that convert in both directions with each enum's get lookup. The integer status is read
 * differently depending on the type: messageText and isOpen first resolve the type, then look the
 * status up in ReceiptStatusType or InvoiceStatusType. Parceling writes and reads five fields in
 * one fixed order.
 */
package com.mitetro.common.android.pojo

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.R
import com.mitetro.common.android.utils.ParsingUtils
import com.stonecraft.datastore.DbColumnName
import java.util.Calendar

/**
 * The no-argument constructor leaves every field at its default, so fields are filled afterwards
 * by assignment, as the parcel constructor does.
 */
class Transaction() : Parcelable {
    @DbColumnName("ID")
    var id: String = ""

    @DbColumnName("AMOUNT")
    var amount: String = "0"

    @DbColumnName("CREATED_DATE")
    var createdAt: Calendar? = null

    @DbColumnName("STATUS")
    var status: Int = -1

    @DbColumnName("TYPE")
    private var myType: Int = TransactionType.UNDEFINED.id

    /**
     * An unknown code such as 5 reads back as UNDEFINED, and setting UNDEFINED stores -1.
     */
    var transactionType: TransactionType
        get() = TransactionType.get(myType)
        set(type) {
            myType = type.id
        }

    @DbColumnName("METHOD")
    private var myPaymentMethod: Int? = null

    var paymentMethod: PaymentMethodType
        get() = PaymentMethodType.get(myPaymentMethod)
        set(method) {
            myPaymentMethod = method.id
        }

    /**
     * The column name is qualified with another table and flagged isQueryOnly; this field is not
     * carried through the parcel.
     */
    @DbColumnName("JOB_TRANSACTIONS.JOB_ID", isQueryOnly = true)
    var jobId: String? = null

    /**
     * Returns the localised status text for receipts and invoices, and an empty string for any
     * other type.
     */
    val messageText: String
        get() {
            var description = ""
            when (TransactionType.get(myType)) {
                Transaction.TransactionType.RECEIPT -> {
                    // An unknown status maps to UNDEFINED, whose description is 0; getString(0)
                    // throws Resources.NotFoundException, which the catch turns into an empty
                    // result.
                    try {
                        description = HipApplication.getAppContext().getString(ReceiptStatusType.get(status).description)
                    } catch (e: Resources.NotFoundException) {
                        // no text for this status, leave it empty
                    }

                }
                Transaction.TransactionType.INVOICE -> {
                    try {
                        // Same lookup for invoices; for example, status 9 gives the string of
                        // STATUS_REJECTED.
                        description = HipApplication.getAppContext().getString(Transaction.InvoiceStatusType.get(status).description)
                    } catch (e: Resources.NotFoundException) {
                        // no text for this status, leave it empty
                    }

                }
                else -> {}
            }
            return description
        }

    /**
     * True only for a receipt with status 1 (OPEN) or an invoice with status 1 (STATUS_OPEN) or 6
     * (STATUS_IN_REVIEW); an invoice with status 3 is STATUS_PAID and gives false, and an
     * undefined type always gives false.
     */
    val isOpen: Boolean
        get() {
            when (TransactionType.get(myType)) {
                Transaction.TransactionType.RECEIPT -> return if (ReceiptStatusType.get(status) == ReceiptStatusType.OPEN) {
                    true
                } else false
                Transaction.TransactionType.INVOICE -> {
                    val status = InvoiceStatusType.get(status)
                    return if (status == Transaction.InvoiceStatusType.STATUS_OPEN || status == Transaction.InvoiceStatusType.STATUS_IN_REVIEW) {
                        true
                    } else false
                }
                else -> {}
            }
            return false
        }

    /**
     * Integer codes stored in the TYPE column and the parcel; get returns UNDEFINED for null or
     * any unmatched value.
     */
    enum class TransactionType private constructor(val id: Int) {
        RECEIPT(0), INVOICE(1), UNDEFINED(-1);


        companion object {
            fun get(integer: Int?): TransactionType {
                if (integer != null) {
                    if (integer == RECEIPT.id) {
                        return RECEIPT
                    } else if (integer == INVOICE.id) {
                        return INVOICE
                    }
                }
                return UNDEFINED
            }
        }
    }

    /**
     * Each method pairs its stored code with a string resource; UNDEFINED uses 0, which is not a
     * valid resource id, so resolving its description throws as in messageText.
     */
    enum class PaymentMethodType private constructor(val id: Int, @param:StringRes val description: Int) {
        CASH(1, R.string.payment_method_cash),
        CREDIT_CARD(2, R.string.payment_method_credit_card),
        BANK_TRANSFER(3, R.string.payment_method_transfer),
        CHEQUE(4, R.string.payment_method_cheque),
        UNDEFINED(-1, 0);

        companion object {
            operator fun get(integer: Int?): PaymentMethodType {
                if (integer != null) {
                    if (integer == CASH.id) {
                        return CASH
                    } else if (integer == CREDIT_CARD.id) {
                        return CREDIT_CARD
                    } else if (integer == BANK_TRANSFER.id) {
                        return BANK_TRANSFER
                    } else if (integer == CHEQUE.id) {
                        return CHEQUE
                    }
                }
                return UNDEFINED
            }
        }
    }

    enum class ReceiptStatusType private constructor(val id: Int, @param:StringRes val description: Int) {
        OPEN(1, R.string.payment_receipt_requested),
        CONFIRMED(2, R.string.payment_receipt_confirmed),
        CLOSED(3, R.string.payment_receipt_cancelled),
        UNDEFINED(-1, 0);


        companion object {
            /**
             * Takes a non-null Int, unlike TransactionType.get; any code other than 1 to 3 gives
             * UNDEFINED.
             */
            operator fun get(integer: Int): ReceiptStatusType {
                if (integer == OPEN.id) {
                    return OPEN
                } else if (integer == CONFIRMED.id) {
                    return CONFIRMED
                } else if (integer == CLOSED.id) {
                    return CLOSED
                }
                return UNDEFINED
            }
        }
    }

    /**
     * Invoice status codes with the text, icon, colour and background
     * shown for each of them on the UI.
     */
    enum class InvoiceStatusType private constructor(val id: Int, @param:StringRes val description: Int,
                                                             val icon: Int,
                                                             @ColorRes
                                                             val color: Int,
                                                             @DrawableRes val background: Int) {
        STATUS_OPEN(1, R.string.request_payment_mc_status_open, R.drawable.ic_payment_time_clock_circle_12dp, R.color.hipages_charcoal_tint_60, R.drawable.rounded_tranparent_orange_bg),
        STATUS_CLOSED(2, R.string.request_payment_mc_status_closed, R.drawable.ic_payment_cancelled_14dp, R.color.hipages_charcoal_tint_60, R.drawable.rounded_tranparent_grey_bg),
        STATUS_PAID(3, R.string.request_payment_mc_status_paid, R.drawable.ic_payment_complete_14dp, R.color.hipages_green, R.drawable.rounded_tranparent_green_bg),
        STATUS_CANCELLED(4, R.string.request_payment_mc_status_cancelled, R.drawable.ic_payment_cancelled_14dp, R.color.hipages_charcoal_tint_60, R.drawable.rounded_tranparent_grey_bg),
        STATUS_DIRECT_PAY(5, R.string.request_payment_mc_status_direct_pay, R.drawable.ic_payment_complete_14dp, R.color.hipages_green, R.drawable.rounded_tranparent_green_bg),
        STATUS_IN_REVIEW(6, R.string.request_payment_mc_status_in_review, R.drawable.ic_payment_in_progress_12dp, R.color.hipages_blue, R.drawable.rounded_transparent_blue_bg),
        /**
         * This status has no icon, colour or background, so all three are 0, as in UNDEFINED.
         */
        STATUS_DIRECT_TRANSFER(7, R.string.request_payment_mc_status_direct_transfer, 0, 0, 0),
        STATUS_REFUNDED(8, R.string.request_payment_mc_status_refunded, R.drawable.ic_payment_cancelled_14dp, R.color.hipages_charcoal_tint_60, R.drawable.rounded_tranparent_grey_bg),
        STATUS_REJECTED(9, R.string.request_payment_mc_status_rejected, R.drawable.ic_payment_rejected_12dp, R.color.hipages_red, R.drawable.rounded_transparent_red_bg),
        STATUS_FAILED(10, R.string.request_payment_mc_status_failed, R.drawable.ic_payment_failed_14dp, R.color.hipages_red, R.drawable.rounded_transparent_red_bg),
        UNDEFINED(-1, 0, 0, 0, 0);


        companion object {
            /**
             * Compares the value against each constant's id in turn; any value outside 1 to 10
             * gives UNDEFINED.
             */
            operator fun get(integer: Int): InvoiceStatusType {
                if (integer == STATUS_OPEN.id) {
                    return STATUS_OPEN
                } else if (integer == STATUS_CLOSED.id) {
                    return STATUS_CLOSED
                } else if (integer == STATUS_PAID.id) {
                    return STATUS_PAID
                } else if (integer == STATUS_CANCELLED.id) {
                    return STATUS_CANCELLED
                } else if (integer == STATUS_DIRECT_PAY.id) {
                    return STATUS_DIRECT_PAY
                } else if (integer == STATUS_IN_REVIEW.id) {
                    return STATUS_IN_REVIEW
                } else if (integer == STATUS_DIRECT_TRANSFER.id) {
                    return STATUS_DIRECT_TRANSFER
                } else if (integer == STATUS_REFUNDED.id) {
                    return STATUS_REFUNDED
                } else if (integer == STATUS_REJECTED.id) {
                    return STATUS_REJECTED
                } else if (integer == STATUS_FAILED.id) {
                    return STATUS_FAILED
                }
                return UNDEFINED
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; createdAt and jobId are not
     * parceled and stay null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        amount = parcel.readString() ?: "0"
        // These three fields were written with writeValue, so they are read back through
        // ParsingUtils.readInt rather than plain Parcel.readInt.
        status = ParsingUtils.readInt(parcel)
        myPaymentMethod = ParsingUtils.readInt(parcel)
        myType = ParsingUtils.readInt(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(amount)
        // writeValue accepts null, which myPaymentMethod may be, and the same call is used for all
        // three Int fields.
        parcel.writeValue(status)
        parcel.writeValue(myPaymentMethod)
        parcel.writeValue(myType)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(parcel)
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
