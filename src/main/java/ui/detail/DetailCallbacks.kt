/*
 * Implements several listener interfaces over one untyped target, and each callback casts that
 * target to the type it needs. Contact requests expect a String, UI-state callbacks expect an
 * EmbedWebViewClient, and refresh expects a DetailFragment. If a callback gets another kind of
 * target, the cast throws ClassCastException.
 */
package ui.detail

import androidx.constraintlayout.core.state.c
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.detail.NoOpAction
import app.events.Callbacks
import app.refresh.EmbedWebViewClient
import app.refresh.StateSink
import com.urbanairship.json.JsonException
import contact.ContactRequest
import es.braratra.newsdetail.ui.fragment.DetailFragment
import json.JsonValue
import listener.ChangeListener
import app.detail.state.DetailState
import status.InitWithSubSectionCoroutine

// Listener callbacks that all work on one shared target object
class DetailCallbacks(val target: Any) :
    ContactSource,
    Callbacks.Callback,
    ChangeListener,
    SwipeRefreshLayout.OnRefreshListener {

    // Always throws after handing the target to the helper
    override val timestamp: Long
        get() {
            c.g(target)
            throw NullPointerException()
        }

    @Throws(JsonException::class)
    override fun createContactRequest(requestId: Int, status: String, params: Map<*, *>?): ContactRequest? {
        val trackingEvent = target as String
        // Returns null when the request id is not allowed, so the status text is parsed only for
        // allowed ids.
        if (!InitWithSubSectionCoroutine.isAllowed(requestId)) return null
        // Reads contact_id from the status text, parsed as a JSON object, and builds the request
        // from it together with the target string.
        val contactId = JsonValue.parseString(status).optMap()["contact_id"].requireString()
        return ContactRequest(contactId, false, trackingEvent)
    }

    override fun invoke(result: Any) {
        val v = target as EmbedWebViewClient
        val result = result as StateSink.UiStateCollector
        // Pushes the client's current UI state into the collector passed in as the argument.
        result.onUiStateChanged(v.uiState)
    }

    override fun onRefresh() {
        val fragment = target as DetailFragment
        // Marks the fragment as refreshing and redraws its header before the view model is told to
        // reload.
        fragment.refresh = true
        fragment.displayHeader()
        val viewModel = fragment.detailViewModel
        // Sets Refreshing first, so observers see that state before loadDetail runs, here with an
        // empty id and a no-op action.
        viewModel.detailState.value = DetailState.Refreshing
        viewModel.loadDetail("", NoOpAction)
    }
}
