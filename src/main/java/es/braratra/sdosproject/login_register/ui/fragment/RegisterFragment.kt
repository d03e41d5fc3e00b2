/*
 * Registers an account. The submit button packs the trimmed form fields into a new LoginResult2
 * for RegisterPresenter.registerWithEmail, and the Facebook and Google buttons pass the SDK's
 * result to the presenter. The presenter is built lazily with the activity intent's originExtra,
 * attaches this fragment, and drives it through the check, progress, error and navigation methods.
 * Each check reads its field, sets or clears that field's inline error and returns the outcome.
 * registerData holds the preference lists sent along with a Facebook registration.
 */
package es.braratra.sdosproject.login_register.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.account.AddAccountUseCase
import app.account.GetPreferencesUseCase
import app.account.GetUserByEmailUseCase
import app.datepicker.ErrorDialog
import app.login.callbacks.RegisterPresenter
import app.login.contract.RegisterView
import app.login.model.LoginResult2
import app.login.model.UserPreference
import app.privacy.StringResolver
import app.setup.BaseApplication
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R

/**
 * The registration form: name, surname, e-mail, password, birth date and the privacy and
 * conditions checks, sent to the account service through RegisterPresenter, or a Facebook or
 * Google account, whose profile the presenter looks up. city and label come from the stored config
 * when the presenter attaches.
 */
class RegisterFragment : LoginBaseFragment(), RegisterView {

    /**
     * Plain holders that start empty and are only assigned from outside this class.
     */
    var city: String = ""
    var label: String = ""

    /** The preference lists the account service gives (RegisterPresenter.onRegisterError). */
    val registerData = RegisterData()

    /** The already-registered dialog (androidx.room.g_2); its button dismisses it as alertDialog. */
    lateinit var registeredDialog: ErrorDialog
    /**
     * Returns the same object as registeredDialog, so it throws if read before assignment.
     */
    val alertDialog: ErrorDialog get() = registeredDialog

    /**
     * Built on first use. originExtra becomes empty when the extra is absent or no activity is
     * attached.
     */
    val presenter: RegisterPresenter by lazy {
        val resolver = StringResolver(requireContext())
        val application = requireContext().applicationContext as BaseApplication
        RegisterPresenter(
            AddAccountUseCase(accountService, resolver, session),
            GetUserByEmailUseCase(accountService, resolver, session),
            GetPreferencesUseCase(accountService, resolver, session),
            activity?.intent?.getStringExtra("originExtra").orEmpty(),
            application.editionSettings
        ).also { it.attachView(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register, container, false)
        // Added to the back stack under "login", so Back returns to this form.
        view.findViewById<View>(R.id.login_button).setOnClickListener { navigateTo(LoginFragment(), "login") }
        view.findViewById<View>(R.id.facebook_button).setOnClickListener {
            signInWithFacebook {
                // Null entries are dropped into new lists, so later changes to registerData do not
                // alter what was sent. With nothing loaded, both lists are empty.
                presenter.registerWithFacebook(it, ArrayList(registerData.categories.filterNotNull()),
                    ArrayList(registerData.subcategories.filterNotNull()))
            }
        }
        // The bound reference is evaluated inside the click listener, so the lazy presenter is
        // created on the click.
        view.findViewById<View>(R.id.google_button).setOnClickListener { signInWithGoogle(presenter::registerWithGoogle) }
        view.findViewById<View>(R.id.submit_button).setOnClickListener {
            // Sets only these five fields. The checkbox states are read separately through
            // isPrivacyAccepted and isConditionsAccepted.
            presenter.registerWithEmail(LoginResult2().apply {
                name = text(R.id.first_name_input)
                surname = text(R.id.last_name_input)
                email = text(R.id.email_input)
                password = text(R.id.password_input)
                birthDate = text(R.id.birthday_input)
            })
        }
        return view
    }

    /**
     * Returns an empty string when there is no view. For example, "  Ana " becomes "Ana".
     */
    private fun text(id: Int): String = view?.findViewById<EditText>(id)?.text?.toString()?.trim().orEmpty()

    /**
     * The validators share this method: the trimmed text goes to valid, and the field's error is
     * set to the message on failure or cleared on success. Returns false when the view is gone.
     */
    private fun check(id: Int, valid: (String) -> Boolean, @StringRes error: Int): Boolean {
        val input = view?.findViewById<EditText>(id) ?: return false
        val ok = valid(input.text.toString().trim())
        input.error = if (ok) null else getString(error)
        return ok
    }

    fun isNameValid() = check(R.id.first_name_input, { it.isNotEmpty() }, R.string.account_required)

    fun isSurnameValid() = check(R.id.last_name_input, { it.isNotEmpty() }, R.string.account_required)

    /**
     * Trims before matching, so surrounding spaces do not fail the check, unlike
     * LoginFragment.isEmailValid.
     */
    fun isEmailValid() = check(R.id.email_input, { Patterns.EMAIL_ADDRESS.matcher(it).matches() }, R.string.login_error_email_not_correct)

    fun isPasswordValid() = check(R.id.password_input, { it.isNotEmpty() }, R.string.login_error_pwd)

    /** The birth date as the account service takes it (yyyy-MM-dd). */
    fun isBirthdayValid() = check(R.id.birthday_input, { it.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }, R.string.account_required)

    /**
     * The comparison with true turns a missing view into false.
     */
    fun isPrivacyAccepted() = view?.findViewById<CheckBox>(R.id.privacy_check)?.isChecked == true

    fun isConditionsAccepted() = view?.findViewById<CheckBox>(R.id.conditions_check)?.isChecked == true

    fun getDialogContext(): Context? = activity

    fun showFragment(fragment: Fragment, tag: String?) = navigateTo(fragment, tag)

    fun showProgress(show: Boolean) {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = showProgress(loading)

    /**
     * Shows every message on the e-mail field, whatever field it concerns.
     */
    fun showError(@StringRes message: Int) {
        view?.findViewById<EditText>(R.id.email_input)?.error = getString(message)
    }

    /**
     * Both lists start empty. They are var, so they can be replaced as well as filled from outside
     * this class.
     */
    class RegisterData {
        var categories: MutableList<UserPreference?> = ArrayList()
        var subcategories: MutableList<UserPreference?> = ArrayList()
    }
}
