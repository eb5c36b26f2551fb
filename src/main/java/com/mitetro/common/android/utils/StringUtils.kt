package com.mitetro.common.android.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Patterns
import androidx.annotation.DrawableRes
import org.json.JSONException
import org.json.JSONObject
import java.text.NumberFormat
import java.util.Locale

/**
 * String checks and formats shared by the apps. Phone numbers are Australian: mobiles start 04
 * (or +614), landlines 02, 03, 07 or 08, ten digits in all.
 */
object StringUtils {

    private const val MIN_PASSWORD_LENGTH = 6
    private val MOBILE_NUMBER = Regex("^04\\d{8}$")
    private val PHONE_NUMBER = Regex("^0[23478]\\d{8}$")

    /**
     * The answer of validatePhoneNumber; message says what is wrong when isValid is false.
     */
    data class ValidationResult(val isValid: Boolean, val message: String?)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean {
        return text == null || text.isEmpty()
    }

    fun getStringNotNull(text: String?): String {
        return text ?: ""
    }

    /**
     * ["1", "2"] and "," give "1,2"; an empty list gives "".
     */
    fun convertListToDelimitedString(list: List<String>, delimiter: String): String {
        return list.joinToString(delimiter)
    }

    /**
     * Splits on the delimiter, drops every ignored character, trims and skips empty items:
     * "12/,34" with ',' and '/' gives ["12", "34"]. Null gives an empty list.
     */
    fun convertDelimitedStringToList(text: String?, delimiter: Char, ignore: Char): List<String> {
        if (text == null) {
            return emptyList()
        }
        return text.split(delimiter).map { it.replace(ignore.toString(), "").trim() }.filter { it.isNotEmpty() }
    }

    fun isValidEmail(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidPassword(password: String): Boolean {
        return password.length >= MIN_PASSWORD_LENGTH
    }

    fun isMobileNumber(phone: String): Boolean {
        return MOBILE_NUMBER.matches(normalisePhoneNumber(phone))
    }

    fun isValidPhoneNumber(phone: String): Boolean {
        return PHONE_NUMBER.matches(normalisePhoneNumber(phone))
    }

    fun validatePhoneNumber(phone: String): ValidationResult {
        return when {
            phone.isBlank() -> ValidationResult(false, "Please enter your phone number")
            !isValidPhoneNumber(phone) -> ValidationResult(false, "Please enter a valid phone number")
            else -> ValidationResult(true, null)
        }
    }

    /**
     * "0412345678" gives "0412 345 678" and "0298765432" gives "02 9876 5432"; anything else comes
     * back as given.
     */
    fun formatToMobileNumber(phone: String): String {
        val number = normalisePhoneNumber(phone)
        return when {
            MOBILE_NUMBER.matches(number) -> "${number.substring(0, 4)} ${number.substring(4, 7)} ${number.substring(7)}"
            PHONE_NUMBER.matches(number) -> "${number.substring(0, 2)} ${number.substring(2, 6)} ${number.substring(6)}"
            else -> phone
        }
    }

    /**
     * Drops spaces, dashes and brackets and turns +61 into 0.
     */
    private fun normalisePhoneNumber(phone: String): String {
        val digits = phone.replace(Regex("[\\s()-]"), "")
        return if (digits.startsWith("+61")) "0" + digits.substring(3) else digits
    }

    fun formatToCurrency(number: Double): String {
        return NumberFormat.getCurrencyInstance(Locale("en", "AU")).format(number)
    }

    /**
     * "John Smith" gives "John S."; a single name comes back as it is, null as "".
     */
    fun getContactAbbreviatedName(name: String?): String {
        val parts = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
        return if (parts.size > 1) "${parts.first()} ${parts.last().first()}." else parts.joinToString("")
    }

    /**
     * "JOHN smith" gives "John Smith".
     */
    fun toCamelCase(text: String): String {
        return text.lowercase().split(" ").joinToString(" ") { it.replaceFirstChar { c -> c.uppercaseChar() } }
    }

    /**
     * The text with its first placeholder drawn as the given icon.
     */
    fun addIconToString(context: Context, text: String, @DrawableRes icon: Int, placeholder: String): Spannable {
        val spannable = SpannableString(text)
        val start = text.indexOf(placeholder)
        if (start >= 0) {
            spannable.setSpan(ImageSpan(context, icon, ImageSpan.ALIGN_BASELINE), start, start + placeholder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * The JSON object the text holds, or null when it is null or not a JSON object.
     */
    fun getJsonObject(text: String?): JSONObject? {
        if (text == null) {
            return null
        }
        return try {
            JSONObject(text)
        } catch (e: JSONException) {
            null
        }
    }
}
