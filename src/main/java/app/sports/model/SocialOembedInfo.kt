package app.sports.model

/** A social post's embed data as the oembed services return it: the same value as SocialOembed. */
typealias SocialOembedInfo = SocialOembed
