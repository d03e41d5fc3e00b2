// Stand-in for the push SDK's response parser of a contact request under its renamed name (the SDK
// is not served): builds the contact from the response status and body.
package ui.detail

import com.urbanairship.json.JsonException
import contact.ContactRequest

interface ContactSource {
    @Throws(JsonException::class)
    fun createContactRequest(requestId: Int, status: String, params: Map<*, *>?): ContactRequest?
}
