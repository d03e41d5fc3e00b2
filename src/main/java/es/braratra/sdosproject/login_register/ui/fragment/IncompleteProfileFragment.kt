/*
 * Completes the profile after a social sign-in. onCreateView reads a parcelled LoginResult2 from
 * the "login" argument and prefills name, surname, e-mail and birth date from it. On submit, the
 * trimmed fields and the conditions checkbox are written back into that same object, which goes to
 * presenter.saveProfile together with the "rsType" argument. The presenter is built from the
 * account service, the session, the edition settings and the network component's bus, and
 * onViewCreated asks it to load the profile.
 */
package es.braratra.sdosproject.login_register.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.os.BundleCompat
import app.account.GetPreferencesUseCase
import app.account.LoadSessionUseCase
import app.account.ProductRequestModule
import app.login.callbacks.IncompleteProfilePresenter
import app.login.contract.IncompleteProfileContract
import app.login.model.LoginResult2
import app.privacy.StringResolver
import app.setup.BaseApplication
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R
import network.NetworkComponent

/**
 * The profile step of a social sign-in whose account is missing or incomplete (RegisterPresenter
 * opens it with the network's result as "login" and the network as "rsType"): the user completes
 * name, surname, e-mail and birth date, accepts the conditions and the presenter saves them.
 */
class IncompleteProfileFragment : LoginBaseFragment(), IncompleteProfileContract.View {

    /**
     * Contract properties that start empty and are only assigned from outside this class.
     */
    override var city: String = ""
    override var label: String = ""
    /**
     * Refers to the same object that the submit listener edits, so after a submit it holds the
     * user's input.
     */
    override var loginResult: LoginResult2? = null

    lateinit var presenter: IncompleteProfilePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_incomplete_profile, container, false)
        val args = requireArguments()
        // A missing "login" entry falls back to an empty LoginResult2, so the form starts blank.
        // requireArguments still throws when there are no arguments at all.
        val result = BundleCompat.getParcelable(args, "login", LoginResult2::class.java) ?: LoginResult2()
        loginResult = result
        // The application must be a BaseApplication and its component a NetworkComponent, or the
        // casts throw ClassCastException.
        val application = requireContext().applicationContext as BaseApplication
        val resolver = StringResolver(requireContext())
        presenter = IncompleteProfilePresenter(
            ProductRequestModule(accountService, resolver),
            LoadSessionUseCase(accountService, resolver, session),
            GetPreferencesUseCase(accountService, resolver, session),
            application.editionSettings,
            (application.component as NetworkComponent).bus,
            session
        )
        presenter.attachView(this)
        view.findViewById<EditText>(R.id.first_name_input).setText(result.name)
        view.findViewById<EditText>(R.id.last_name_input).setText(result.surname)
        view.findViewById<EditText>(R.id.email_input).setText(result.email)
        view.findViewById<EditText>(R.id.birthday_input).setText(result.birthday)
        // The fields are read when the button is clicked and overwrite the prefilled values in
        // result.
        view.findViewById<View>(R.id.submit_button).setOnClickListener {
            result.name = text(view, R.id.first_name_input)
            result.surname = text(view, R.id.last_name_input)
            result.email = text(view, R.id.email_input)
            result.birthday = text(view, R.id.birthday_input)
            result.acceptedTerms = view.findViewById<CheckBox>(R.id.conditions_check).isChecked
            // A missing rsType reads as 0.
            presenter.saveProfile(result, args.getInt("rsType"))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the presenter is already attached and the fields prefilled
        // when the load starts.
        presenter.loadUserProfile()
    }

    /**
     * Trims the text, so a field of only spaces gives an empty string.
     */
    private fun text(view: View, id: Int): String = view.findViewById<EditText>(id).text.toString().trim()

    override fun showProgress(show: Boolean) {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Same as showProgress, under a second name.
     */
    fun showLoading(show: Boolean) = showProgress(show)

    override fun hideLoading() = showProgress(false)

    /**
     * Returns the host activity, or null while the fragment is detached.
     */
    override fun hostActivity(): Activity? = activity

    override fun currentActivity(): Activity? = activity
}
