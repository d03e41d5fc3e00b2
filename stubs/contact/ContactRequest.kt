// Stand-in for the push SDK's contact identity under its renamed name (the SDK is not served): the
// contact id a contact response names, whether it is anonymous, and the named user it was asked for.
package contact

class ContactRequest(val contactId: String, val isAnonymous: Boolean, val namedUserId: String?)
