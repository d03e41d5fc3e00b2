/*
 * Inflates its layout in onCreateView and fills it in onViewCreated. There the arguments are read,
 * the message is formatted from them and the accept button gets a
 * CommentLoginSecondaryClickListener with kind 4.
 */
package es.braratra.myzone.ui.configuration.maxreached

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.myzone.args.MyZoneMaxReachedFragmentArgs
import es.braratra.comments.ui.commentlogin.CommentLoginSecondaryClickListener
import es.eltavia.prisacom.`as`.R

/**
 * The dialog telling that no more interests can be added (showMaxReached: the interest's type and
 * name); its button closes it.
 */
class MyZoneMaxReachedFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_zone_max_reached, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = MyZoneMaxReachedFragmentArgs.fromBundle(requireArguments())
        // The string resource receives the name as its first format argument and the type as its
        // second, so its placeholders must keep that order.
        view.findViewById<TextView>(R.id.max_reached_message).text = getString(R.string.myzone_max_reached_message, args.itemName, args.itemType)
        view.findViewById<View>(R.id.max_reached_accept).setOnClickListener(CommentLoginSecondaryClickListener(this, 4))
    }
}
