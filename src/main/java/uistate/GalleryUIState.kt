package uistate

import editorial.items.EditorialItem

/** The gallery detail's state: loading, the pages to show (pictures and ads), or an error. */
sealed class GalleryUIState {
    object Loading : GalleryUIState()
    data class Success(val items: List<EditorialItem>) : GalleryUIState()
    object Error : GalleryUIState()
}
