/*
 * Shows a title, message and button label fixed at construction and applied when the dialog first
 * creates its view. onCreate inflates error_dialog, builds an ErrorDialogBinding from views found
 * by id and installs the root as content. Only the positive button gets text and the listener; the
 * negative button and progress bar stay as the layout defines them.
 */
package app.datepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding5.ErrorDialogBinding
import es.eltavia.prisacom.`as`.R

/**
 * A dialog of the login and registration: a title, a message and one button, whose click the
 * caller's listener handles (the caller keeps the dialog to dismiss it).
 */
class ErrorDialog(
    context: Context?,
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val listener: View.OnClickListener
) : Dialog(context!!) {

    /**
     * Set only in onCreate, which Dialog runs on its first show; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ErrorDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent, and the cast requires the layout's root to be a
        // NestedScrollView.
        val root = layoutInflater.inflate(R.layout.error_dialog, null) as NestedScrollView
        binding = ErrorDialogBinding(
            root,
            root.findViewById<Button>(R.id.error_dialog_positive_button),
            root.findViewById<Button>(R.id.error_dialog_negative_button),
            root.findViewById<TextView>(R.id.error_dialog_title),
            root.findViewById<TextView>(R.id.error_dialog_message),
            root.findViewById<ProgressBar>(R.id.error_dialog_progress)
        )
        setContentView(root)
        binding.titleText.text = title
        binding.messageText.text = message
        binding.positiveButton.text = buttonText
        binding.positiveButton.setOnClickListener(listener)
    }
}
