/*
 * Turns login replies into LoginResult2 objects. mapFacebookResponse copies a profile, sets a
 * status from whether the email and id are present, and derives a birth date and an age flag.
 * mapLoginResponse reads the fields from a Gson map in the response content, then sets the status
 * from the response's message strings.
 */
package login.mapper

import app.login.model.LoginResult2
import app.login.model.LoginStatus
import app.datepicker.CustomDatePicker
import app.privacy.StringResolver
import com.google.gson.internal.LinkedTreeMap
import app.model2.ResponseBody2
import login.response.ProfileResponse
import es.braratra.comments.R
import logging.Logger
import java.util.Calendar
import java.util.Locale

object LoginResponseMapper {

	@JvmStatic
	fun mapFacebookResponse(fbResponse: ProfileResponse): LoginResult2 {
		return LoginResult2().apply {
			socialId = fbResponse.id
			name = fbResponse.firstName
			lastName = fbResponse.lastName
			email = fbResponse.email
			socialEmail = email
			// A missing or empty email or id marks the result incomplete rather than failing.
			status = if (email.isNullOrEmpty() || socialId.isNullOrEmpty()) {
				LoginStatus.INCOMPLETE_FROM_RS
			} else {
				LoginStatus.OK
			}
			loginType = 3
			val backDate = fbResponse.birthday
			if (backDate != null) {
				// Expects e.g. "03/15/2000". An unparseable value leaves the birthday and age
				// unset.
				val backDateMillis =
					java.text.SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
						.parse(backDate, java.text.ParsePosition(0)) ?: return@apply
				// backDateMillis is non-null here, since a failed parse has already returned from
				// apply above.
				val dateToSend = Calendar.getInstance()
				if (null != backDateMillis) {
					dateToSend.time = backDateMillis
				}
				// Calendar months are zero-based, so March arrives here as 2.
				birthDate = CustomDatePicker.DateFormatter.formatIsoDate(
					dateToSend[Calendar.DAY_OF_MONTH],
					dateToSend[Calendar.MONTH],
					dateToSend[Calendar.YEAR],
				)
				// Age verification
				val todayCal = Calendar.getInstance()
				// todayCal is now minus 18 years, and the flag is true when the birthday falls
				// after that moment. For example, someone born 17 years ago gives true and someone
				// born 19 years ago gives false.
				todayCal.add(Calendar.YEAR, -18)
				val birthdayCal = Calendar.getInstance()
				birthdayCal.set(
					dateToSend[Calendar.YEAR],
					dateToSend[Calendar.MONTH],
					dateToSend[Calendar.DAY_OF_MONTH],
				)
				val isMinimumAgeValid = todayCal.before(birthdayCal)
				updateMinimumAge(isMinimumAgeValid)
			}
		}
	}

	/**
	 * If entry is null or empty, the fields keep LoginResult2's defaults and only the status can
	 * change.
	 */
	@JvmStatic
	fun mapLoginResponse(
		loginResponseDTO: ResponseBody2,
		resourceUtils: StringResolver,
		previousResult: LoginResult2?,
	): LoginResult2 {
		var loginResult2 = LoginResult2()
		try {
			// The cast to a typed map is unchecked, so a field holding a non-String value throws
			// ClassCastException when it is read, and the catch below handles it.
			val entry = loginResponseDTO.data?.result?.content as? LinkedTreeMap<String, Any>
			if (entry != null && entry.isNotEmpty()) {
				loginResult2.id = entry["id"] as String? ?: ""
				loginResult2.apiKey = entry["ApiKeyEPAuth"] as String? ?: ""
				loginResult2.uid = entry["uidEPAuth"] as String? ?: ""
				loginResult2.name = entry["name"] as String? ?: ""
				loginResult2.email = entry["email1"] as String? ?: ""
				loginResult2.birthDate = entry["born_date"] as String? ?: ""
				loginResult2.lastName = entry["last_name1"] as String? ?: ""
				// Absent or non-numeric values fall back to 1 here and to 0 for robinson_terceros.
				loginResult2.robinsonAccount = (entry["robinson_account"] as String? ?: "1").toIntOrNull() ?: 1
				loginResult2.robinsonThirdParties = (entry["robinson_terceros"] as String? ?: "0").toIntOrNull() ?: 0
				// Only the exact string "1" counts as accepted.
				loginResult2.privacyPolicyAccepted = (entry["aceptaPoliticasPrivacidad"] as String? ?: "0") == "1"
				loginResult2.firebaseToken = entry["token_firebase"] as String? ?: ""
				loginResult2.nickname = entry["nickname"] as String? ?: ""
			}
		} catch (e: Exception){
			// On any parse error, a given previousResult replaces the partly filled result; with
			// none, the partial result is kept.
			loginResult2 = previousResult ?: loginResult2
			Logger.instance.error(e)
		}

		val messages = loginResponseDTO.data?.result?.messages
		if (messages != null) {
			// Messages are applied in order, so the last recognised one decides the status, and
			// unrecognised messages leave it unchanged.
			messages.forEach {
				when (it) {
					"ok" -> {
						// "ok" yields OK only when all five of these fields are non-empty.
						if (loginResult2.name.isNullOrEmpty() ||
							loginResult2.email.isNullOrEmpty() ||
							loginResult2.birthDate.isNullOrEmpty() ||
							loginResult2.lastName.isNullOrEmpty() ||
							loginResult2.firebaseToken.isNullOrEmpty()
						) {
							loginResult2.status = LoginStatus.OK_INCOMPLETE_FIELDS
						} else {
							loginResult2.status = LoginStatus.OK
						}
					}
					// The other messages are matched against string resources through the
					// resolver, so a match depends on those resource values.
					resourceUtils.getString(R.string.login__error__token) -> loginResult2.status = LoginStatus.TOKEN_ERROR
					resourceUtils.getString(R.string.login_error_pwd) -> loginResult2.status = LoginStatus.INVALID_PASS
					resourceUtils.getString(R.string.login_error_user) -> loginResult2.status = LoginStatus.NONEXISTENT_USER
					resourceUtils.getString(R.string.login_error_no_pass) -> loginResult2.status = LoginStatus.NO_PASS_USER
					resourceUtils.getString(R.string.login_error_no_activated) -> loginResult2.status =
						LoginStatus.NO_ACTIVATED_USER
					resourceUtils.getString(R.string.login_error_no_activated_no_pass) -> loginResult2.status =
						LoginStatus.GHOST_USER
					resourceUtils.getString(R.string.login_error_already_activated_user) -> loginResult2.status =
						LoginStatus.ALREADY_ACTIVATED_ACCOUNT
					resourceUtils.getString(R.string.login_error_pwd_short) -> loginResult2.status = LoginStatus.PASS_NOT_OK
					resourceUtils.getString(R.string.login_error_email_not_correct) ->  loginResult2.status = LoginStatus.EMAIL_NOT_CORRECT
					resourceUtils.getString(R.string.login_error_email_used) -> loginResult2.status = LoginStatus.EMAIL_USED
					resourceUtils.getString(R.string.login_error_already_added) -> loginResult2.status =
						LoginStatus.USER_ALREADY_ADDED_NOT_PASSWORD_NO_ACTIVATED
					resourceUtils.getString(R.string.login_error_already_added_no_password_activated) -> loginResult2.status =
						LoginStatus.USER_ALREADY_ADDED_NOT_PASSWORD_ACTIVATED
					// This message maps to the same status as the unknown-user one.
					resourceUtils.getString(R.string.login_error_add_rs) -> loginResult2.status = LoginStatus.NONEXISTENT_USER
					resourceUtils.getString(R.string.login_error_att_rs) -> loginResult2.status = LoginStatus.UNATTACHED_FROM_RS
					resourceUtils.getString(R.string.login_error_not_data_confirmation) -> loginResult2.status =
						LoginStatus.NOT_DATA_CONFIRM
				}
			}
		}
		return loginResult2
	}
}
