// Stand-in for the media player's internal playback state under its renamed name (the player keeps
// it package-private): the UI state that ui.detail.DetailCallbacks hands to each collector.
package app.refresh

open class EmbedWebViewClient(val uiState: Int)
