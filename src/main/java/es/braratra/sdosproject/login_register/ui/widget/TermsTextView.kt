package es.braratra.sdosproject.login_register.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The terms-and-conditions line of the login and registration forms. A click on it goes to the
 * Callback that the form sets.
 */
class TermsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    interface Callback {
        fun onTermsClicked()
    }
}
