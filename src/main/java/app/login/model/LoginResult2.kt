package app.login.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The user data a login, a social sign-in or a profile call gives, with its status. It travels
 * between the login steps in their arguments as its JSON text.
 */
class LoginResult2 : Parcelable {
    @JvmField var status: LoginStatus? = null
    /** The account's id, which the session listeners read as userId. */
    var id: String?
        get() = userId
        set(value) { userId = value }
    @JvmField var uid: String? = null
    @JvmField var apiKey: String? = null
    @JvmField var userId: String? = null
    @JvmField var socialId: String? = null
    @JvmField var socialEmail: String? = null
    @JvmField var accessToken: String? = null
    /** The sign-in token the account server gives (token_firebase); the steps read it under three names. */
    @JvmField var token: String? = null
    var customToken: String?
        get() = token
        set(value) { token = value }
    var firebaseToken: String?
        get() = token
        set(value) { token = value }
    @JvmField var loginType: Int = 0
    @JvmField var name: String? = null
    @JvmField var firstName: String? = null
    /** The registration and profile steps' name for lastName. */
    var surname: String?
        get() = lastName
        set(value) { lastName = value }
    @JvmField var lastName: String? = null
    @JvmField var displayName: String? = null
    @JvmField var nickname: String? = null
    @JvmField var email: String? = null
    @JvmField var password: String? = null
    /** The profile step's name for birthDate. */
    var birthday: String?
        get() = birthDate
        set(value) { birthDate = value }
    @JvmField var birthDate: String? = null
    @JvmField var gender: String? = null
    @JvmField var phone: String? = null
    /** The step the registration goes on with ("activation" when the account already existed). */
    @JvmField var nextStep: String? = null
    @JvmField var robinsonAccount: Int = 1
    @JvmField var robinsonThirdParties: Int = 0
    /** The registration's profile as the mail step confirms it: robinson_account, robinson_terceros, the holder and the chosen preferences. */
    var robinson: Int?
        get() = robinsonAccount
        set(value) { robinsonAccount = value ?: 1 }
    var robinson3: Int?
        get() = robinsonThirdParties
        set(value) { robinsonThirdParties = value ?: 0 }
    @JvmField var titular: Int? = null
    @JvmField var preferences: String? = null
    @JvmField var type: String? = null
    /** The profile step's fields: the social user's id and the accepted terms. */
    /** The profile step's name for socialId. */
    var snuserid: String?
        get() = socialId
        set(value) { socialId = value }
    @JvmField var acceptedTerms: Boolean = false
    /** The preference lists a social registration carries (ProfileCallback). */
    @JvmField var firstItems: ArrayList<String>? = null
    @JvmField var secondItems: ArrayList<String>? = null
    @JvmField var privacyPolicyAccepted: Boolean = false
    @JvmField var minimumAgeValid: Boolean = true
    /** The account holder and the preferences the account service lists (GetPreferencesCallback). */
    @JvmField var holderUser: HolderUser = HolderUser()
    @JvmField var consentPreferences: MutableList<UserPreference?> = ArrayList()
    @JvmField var oppositionPreferences: MutableList<UserPreference?> = ArrayList()
    /** The registration's names for the two lists: consents are its categories, oppositions its subcategories. */
    val categories: MutableList<UserPreference?> get() = consentPreferences
    val subcategories: MutableList<UserPreference?> get() = oppositionPreferences
    /** The profile step's names for the same two lists. */
    var preferencesList: MutableList<UserPreference?>
        get() = consentPreferences
        set(value) { consentPreferences = value }
    var newsletterPreferences: MutableList<UserPreference?>
        get() = oppositionPreferences
        set(value) { oppositionPreferences = value }

    class HolderUser {
        @JvmField var id: String? = null
        @JvmField var type: String? = null
        @JvmField var name: String? = null
    }

    /**
     * Records whether the birth date passes the minimum-age check.
     */
    fun updateMinimumAge(valid: Boolean) {
        minimumAgeValid = valid
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginResult2> {
            override fun createFromParcel(source: Parcel): LoginResult2 = Gson().fromJson(source.readString(), LoginResult2::class.java)
            override fun newArray(size: Int): Array<LoginResult2?> = arrayOfNulls(size)
        }
    }
}
