/*
 * Receives plain messages, and messages tied to a SportRetransmission.
 */
package app.playback.messages

import sport.retransmission.SportRetransmission

interface MessageCallback {
    fun showMessage(message: String)
    fun showMessageWithAction(retransmission: SportRetransmission, message: String)
}
