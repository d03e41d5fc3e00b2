package shared.app.tags

import analytics.AnalyticsTracker
import app.share.KeyValueStore
import es.braratra.tags.data.ws.TagsWebServices
import es.braratra.tags.ui.fragment.TagsFragment
import logging.Logger
import shared.app.tags.presentation.TagsViewModel

/**
 * The tag page's component, as Dagger would build it: each builder injects one TagsFragment with
 * the view model of its tag page (read from the session's domain, "news.example" when none is
 * stored), the tracker, the log and the session data.
 */
class TagsComponentImpl(
    private val webServices: TagsWebServices,
    private val sessionData: KeyValueStore,
    private val tracker: AnalyticsTracker
) : TagsComponentProvider.Component {

    override fun builder(): TagsFragment.TagsComponent.Builder = object : TagsFragment.TagsComponent.Builder {
        private var teamId = ""
        private var detailTitle = ""
        private var tagsKey = ""

        override fun setTeamId(teamId: String) = apply { this.teamId = teamId }

        override fun setTagsKey(tagsKey: String) = apply { this.tagsKey = tagsKey }

        override fun setDetailTitle(detailTitle: String) = apply { this.detailTitle = detailTitle }

        override fun setFragment(fragment: TagsFragment) = this

        override fun build() = object : TagsFragment.TagsComponent {
            override fun inject(fragment: TagsFragment) {
                val domain = sessionData.getString("DOMAIN_URL_KEY") ?: "news.example"
                fragment.viewModel = TagsFragment.ViewModelFactory.createViewModel(
                    fragment, TagsViewModel.Factory(webServices, teamId.ifEmpty { if (tagsKey.isEmpty()) "" else "/tag/$tagsKey/" }, detailTitle, domain))
                fragment.tracker = tracker
                fragment.customLog = Logger
                fragment.sessionData = sessionData
            }
        }
    }
}
