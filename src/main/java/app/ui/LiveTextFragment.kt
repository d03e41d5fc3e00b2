package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.les2.LESViewConfig
import app.misavia.MisaViaRepositoryImpl
import app.navigation6.AppNavigator2
import app.setup.BaseApplication
import app.ui.binding2.ScoreBoardLayoutBinding
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import network.NetworkComponent
import video.remote.MisaViaDataSourceImpl
import video.remote.VideoExternalApi

/**
 * The live page of action go_to_live: the live-text stream of LIVE_ID (the LES view, paged) under
 * TITLE, reloaded by pull to refresh. The scoreboard views stay hidden whatever HAS_SCOREBOARD says:
 * no held client serves a scoreboard from these arguments. A video card's click checks its video by id and
 * account, as the detail does, and plays the URL it gets in the app's player.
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
        val application = requireActivity().application as BaseApplication
        val component = application.component as NetworkComponent
        val scores = com.cyratra.android.utils.a_2.A(component.sessionStore, component.routerHelper.getInterceptor())
        val videos = MisaViaRepositoryImpl(MisaViaDataSourceImpl(scores.create(VideoExternalApi::class.java)), application.editionSettings)
        val navigator = AppNavigator2(requireActivity())
        binding.liveEventsView.adConfig = LESViewConfig(videoAction = { id, account ->
            viewLifecycleOwner.lifecycleScope.launch {
                videos.isVideoAvailable(id, account).catch { }.collect {
                    navigator.saveArticle(it.url, null, arguments.getString("TITLE"), null, null, null, false, null, null, it.tags)
                }
            }
        })
        binding.liveEventsView.initialize()
        binding.swipeRefresh.setOnRefreshListener {
            binding.liveEventsView.initialize()
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
