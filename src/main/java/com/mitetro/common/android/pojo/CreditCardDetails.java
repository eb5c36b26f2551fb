/*
 * Holds a card's number, type, holder name and expiry month and year as strings mapped from
 * "mpc_cc_*" JSON keys, and derives display and expiry values from them. getYearInInt turns the
 * stored year into a four-digit int, and hasCreditCardExpired uses it with the parsed month to
 * compare against the current calendar month.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.utils.AppUtils;

import java.util.Calendar;

/**
 * Constants and method associated with a credit card class.
 * This class will also contain the associated logic.
 *
 *
 **********/
public class CreditCardDetails {
    public static String TAG = AppUtils.class.getSimpleName();

    @SerializedName(value = "mpc_cc_number")
    private String myCardNumber;

    @SerializedName(value = "mpc_cc_type")
    private String myCardType;

    @SerializedName(value = "mpc_cc_name_on_card")
    private String myCardHolder;

    @SerializedName(value = "mpc_cc_expiry_month")
    private String myCardExpiryMonth;

    @SerializedName(value = "mpc_cc_expiry_year")
    private String myCardExpiryYear;

    public String getCardNumber() {
        return myCardNumber;
    }

    public void setCardNumber(String aCardNumber) {
        myCardNumber = aCardNumber;
    }

    public String getCardType() {
        return myCardType;
    }

    public void setCardType(String aCardType) {
        myCardType = aCardType;
    }

    public String getCardHolder() {
        return myCardHolder;
    }

    public void setCardHolder(String aCardHolder) {
        myCardHolder = aCardHolder;
    }

    public String getCardExpiryMonth() {
        return myCardExpiryMonth;
    }

    public void setCardExpiryMonth(String aCardExpiryMonth) {
        myCardExpiryMonth = aCardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return myCardExpiryYear;
    }

    public void setCardExpiryYear(String aCardExpiryYear) {
        myCardExpiryYear = aCardExpiryYear;
    }

    /**
     * Takes the last four characters, so "4111111111111111" gives "1111"; a null number throws
     * NullPointerException and one shorter than four characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getLastFourDigits() {
        return myCardNumber.substring(myCardNumber.length() - 4);
    }

    /**
     * Years longer than two characters are parsed as is ("2027" gives 2027); shorter ones get 2000
     * added ("27" gives 2027, "5" gives 2005). Non-numeric text throws NumberFormatException.
     */
    public int getYearInInt() {
        if (myCardExpiryYear.length() > 2) {
            return Integer.parseInt(myCardExpiryYear);
        }

        return Integer.parseInt(myCardExpiryYear) + 2000;
    }

    /**
     * A card counts as expired only in an earlier year, or in the same year with an earlier month,
     * so with the current month 6 of year Y, expiry month 5 of Y is expired while month 6 of Y is
     * not.
     */
    public boolean hasCreditCardExpired() {
        // Both fields are parsed before the try block, so a NumberFormatException here propagates
        // without being reported.
        int expiryMonth = Integer.parseInt(myCardExpiryMonth);
        int expiryYear = getYearInInt();
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 expiry month.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentYear = calendar.get(Calendar.YEAR);
            if (expiryYear < currentYear) {
                return true;
            }
            if (expiryYear == currentYear && expiryMonth < currentMonth) {
                return true;
            }
        } catch (IllegalArgumentException e) {
            String message = "There was an issue with formatting the month. date values - year " + expiryYear + " month = " + expiryMonth;
            // The event and crash type are recorded before rethrowing, so the caller still
            // receives the exception.
            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.CALENDAR_FORMAT, getClass(), message);
            ErrorReportingMgr.setCrashType(ErrorReportingMgr.CrashType.CALENDAR_FORMAT);
            throw e;
        }
        return false;
    }

}
