package app.events

/** Posted on the app's event bus once a login step has stored the user's session. */
class SessionEvent
