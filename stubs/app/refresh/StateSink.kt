// Stand-in for the media player's listener under its renamed name (see EmbedWebViewClient.kt): told
// of each UI state change.
package app.refresh

interface StateSink {
    interface UiStateCollector {
        fun onUiStateChanged(uiState: Int)
    }
}
