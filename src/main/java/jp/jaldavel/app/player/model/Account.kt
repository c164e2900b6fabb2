/*
 * Holds a Gson-mapped, Serializable user account and derives display values from its raw fields.
 * The birthday string is checked against a yyyy-MM-dd pattern, then parsed and reformatted in
 * Japanese year-month-day form, with "-" shown when the check or the parse fails.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Account(
    @SerializedName("view_id") val viewId: String,
    @SerializedName("email") val email: String,
    @SerializedName("sex") val sex: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("job") val job: Job?,
    @SerializedName("login_service") val loginService: String
) : Serializable {

    val birthdayForDisplaying: String get() {
        return try {
            if (isBirthdayValid) {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendar = Calendar.getInstance()
                calendar.time = format.parse(birthday)
                // For example "1990-04-01" becomes "1990年4月1日", since the M and d patterns drop
                // leading zeros.
                calendar.time.formatTypeJP()
            } else {
                "-"
            }
        } catch (e: ParseException) {
            "-"
        }
    }

    val isBirthdayValid: Boolean
        get() = birthday.isNotEmpty() && birthday.matches("([0-9]{4})-([0-9]{2})-([0-9]{2})".toRegex())

    /**
     * True only when loginService equals the VOICYID value of TypeLogin.
     */
    val isLoginWithJaldavelId: Boolean
        get() = loginService == TypeLogin.VOICYID.value
}

fun Date.formatTypeJP(): String {
    val sdf = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
    return sdf.format(this)
}
