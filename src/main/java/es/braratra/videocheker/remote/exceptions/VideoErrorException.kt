package es.braratra.videocheker.remote.exceptions

/** The video can't be played: no id or account to ask for it, or no source in the answer. */
class VideoErrorException : Exception()
