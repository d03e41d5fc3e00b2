/*
 * Row with login and register buttons, each forwarding its click to the given CommentListener. The
 * listener is only captured by the click lambdas and is not kept as a field.
 */
package es.braratra.comments.ui.commentslist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.R

class CommentLoginViewHolder private constructor(
        view: View,
        listener: CommentListener) : RecyclerView.ViewHolder(view) {

    /**
     * The lazy lookups run in init, so both buttons are found while the holder is being built.
     */
    private val loginBtn: Button by lazy { view.findViewById<Button>(R.id.row_comments_list_login__btn_login) }
    private val registerBtn: Button by lazy { view.findViewById<Button>(R.id.row_comments_list_login__btn_register) }

    constructor(parent: ViewGroup, listener: CommentListener) : this(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_comments_list_login, parent, false),
            listener
    )

    /**
     * Setting both listeners here forces the lazy views and wires each button to its callback.
     */
    init {
        loginBtn.setOnClickListener { listener.onLoginClick() }
        registerBtn.setOnClickListener { listener.onRegisterClick() }
    }

}
