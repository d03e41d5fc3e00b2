/*
 * onAttach fills viewModelFactory and sessionData from the application's component first, and
 * viewModel is lazy so it is only built after that. onViewCreated hands the buttons to click
 * listeners holding this fragment: kind 5 for cancel and kind 4 for accept. It also observes the
 * view model's state to show progress, dismiss or show an error.
 */
package es.braratra.myzone.ui.configuration.removePreferences

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.share.KeyValueStore
import di.ComponentHolder
import es.braratra.comments.ui.commentlogin.CommentLoginClickListener
import es.braratra.comments.ui.commentlogin.CommentLoginSecondaryClickListener
import es.eltavia.prisacom.`as`.R

/**
 * The dialog settings open (SettingsNavigator.openDeletePreferences) to delete all my-zone
 * preferences: the app component fills viewModelFactory and sessionData; confirming deletes the
 * preferences (DeletePreferencesCoroutine), cancelling sends the cancel event and closes.
 */
class MyZoneDeletePreferencesFragment : DialogFragment() {

    /**
     * Set by inject in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MyZoneDeletePreferencesViewModel.MyZoneDeletePreferencesViewModelFactory

    lateinit var sessionData: KeyValueStore

    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MyZoneDeletePreferencesViewModel::class.java] }

    override fun onAttach(context: Context) {
        (context.applicationContext as ComponentHolder).component().inject(this)
        // Injection runs before super.onAttach, so the fields are already set for whatever the
        // superclass does during attach.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_zone_delete_preferences, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.findViewById<TextView>(R.id.delete_preferences_message)
        val progress = view.findViewById<View>(R.id.delete_preferences_progress)
        view.findViewById<View>(R.id.delete_preferences_cancel).setOnClickListener(CommentLoginSecondaryClickListener(this, 5))
        view.findViewById<View>(R.id.delete_preferences_accept).setOnClickListener(CommentLoginClickListener(this, 4))
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state is MyZoneDeletePreferencesViewModel.DeletePreferencesState.LoadingState) View.VISIBLE else View.GONE
            // SuccessState closes the dialog, and ErrorState keeps it open with an error text so
            // accept can be tried again. Other states change nothing here.
            when (state) {
                is MyZoneDeletePreferencesViewModel.DeletePreferencesState.SuccessState -> dismiss()
                is MyZoneDeletePreferencesViewModel.DeletePreferencesState.ErrorState -> message.setText(R.string.myzone_delete_preferences_error)
            }
        }
    }
}
