package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.article.NewsPagerItem
import app.les2.LESViewConfig
import app.navigation6.AppNavigator2
import app.ui.binding2.ScoreBoardLayoutBinding
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.eltavia.prisacom.`as`.R

/**
 * The live page of action go_to_live: the live-text stream of LIVE_ID (the LES view, paged) under
 * TITLE, reloaded by pull to refresh. The scoreboard views stay hidden whatever HAS_SCOREBOARD says:
 * no held client serves a scoreboard from these arguments. A video or audio card's click plays it as the
 * detail's video tap plays a video or an audio element ([playCheckedVideo]); a YouTube card's opens its
 * page in the external video player, as the detail's external video does; a news card's row opens its
 * article in the article pager.
 */
class LiveTextFragment : Fragment() {

    lateinit var binding: ScoreBoardLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.score_board_layout, container, false)
        binding = ScoreBoardLayoutBinding(
            view as ConstraintLayout, view.findViewById(R.id.frameLayout), view.findViewById(R.id.liveEventsView),
            view.findViewById(R.id.toolbar), view.findViewById(R.id.scoreBoard), view.findViewById(R.id.scoreBoardTennis),
            view.findViewById(R.id.swipeRefresh), view.findViewById(R.id.titleText)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        binding.titleText.text = arguments.getString("TITLE")
        binding.liveEventsView.eventId = arguments.getString("LIVE_ID").orEmpty()
        val play = { id: String, account: String -> playCheckedVideo(id, account, arguments.getString("TITLE")) }
        binding.liveEventsView.adConfig = LESViewConfig(videoAction = play, audioAction = play,
            youtubeAction = { id -> AppNavigator2(requireActivity()).openUrl(getString(R.string.youtube_share, id)) },
            newsAction = { url -> AppNavigator2(requireActivity()).open(NewsPagerListVO(listOf(NewsPagerItem(url)), 0)) })
        binding.liveEventsView.initialize()
        binding.swipeRefresh.setOnRefreshListener {
            binding.liveEventsView.initialize()
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
