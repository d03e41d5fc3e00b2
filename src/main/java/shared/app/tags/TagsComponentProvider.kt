package shared.app.tags

import es.braratra.tags.ui.fragment.TagsFragment

/**
 * Implemented by the application: the tag page (TagsFragment) casts it to reach the component
 * that injects its view model, tracker, log and session data.
 */
interface TagsComponentProvider {
    fun tagsComponent(): Component

    interface Component {
        fun builder(): TagsFragment.TagsComponent.Builder
    }
}
