package app.playback.media

// The player's completion and prepared listeners drive the session callback under this name.
typealias MediaPlaybackController = PodcastSessionCallback
