package es.braratra.sdosproject.login_register.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.login.model.LoginResult2
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R

/**
 * The login's message step: messageType 1 an account whose profile lacks fields, 2 an account
 * completed and signed in, 3 a social network account that gave no e-mail or id.
 */
class LoginMsgFragment : LoginBaseFragment() {

    @JvmField var messageType: Int = 0
    @JvmField var loginResult: LoginResult2? = null

    /** Both are read back from the arguments, so a fragment the activity recreates keeps them. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageType = requireArguments().getInt("messageType")
        loginResult = BundleCompat.getParcelable(requireArguments(), "login", LoginResult2::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login_msg, container, false)
        view.findViewById<TextView>(R.id.login_msg_text).setText(
            when (messageType) {
                1 -> R.string.account_msg_incomplete
                2 -> R.string.account_msg_completed
                else -> R.string.account_msg_social_incomplete
            }
        )
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(messageType: Int, loginResult: LoginResult2): LoginMsgFragment =
            LoginMsgFragment().apply {
                this.messageType = messageType
                this.loginResult = loginResult
                arguments = bundleOf("messageType" to messageType, "login" to loginResult)
            }
    }
}
