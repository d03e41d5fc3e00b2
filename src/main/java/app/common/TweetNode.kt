package app.common

/** An element of TweetQueue, linked to the one queued after it. */
class TweetNode {
    var next: TweetNode? = null
}
