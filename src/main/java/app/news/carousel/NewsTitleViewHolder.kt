/*
 * Binds a section title row, and for football key-value items a competition link. Construction
 * also assembles a match data chain that ends in a presenter. The component must be a
 * NetworkComponent, since the init cast throws otherwise, and each holder builds its own API,
 * repository and presenter.
 */
package app.news.carousel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.matchcard.ItemCallback
import app.newsdetail.model.NewsVO
import app.model.items.KeyValuePair
import datasource.MatchDataSource
import domain.MatchRepository
import encoding.EncoderRouter
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.constants.NewsViewTypeEnum
import app.les.ListItemClickListener
import network.ComponentProvider
import network.NetworkComponent
import network.api2.MatchApi
import presenter.MatchInAndOutPresenter
import repository.MatchRepositoryHolder
import app.util.AppUtils

class NewsTitleViewHolder(view: View, component: ComponentProvider) : RecyclerView.ViewHolder(view), ItemCallback<NewsVO> {

    val presenterFactory: MatchInAndOutPresenter.Factory
    val presenter: MatchInAndOutPresenter
    val matchRepository: MatchRepository
    val title: TextView = view.findViewById(R.id.news_title)
    val competitionLink: TextView = view.findViewById(R.id.news_competition_link)

    init {
        // The factory and the interceptor both pass through AppUtils.requireNonNullReturn; only
        // the factory's returned value is kept.
        val tmp = (component as NetworkComponent).sessionHelper.matchPresenterFactory()
        this.presenterFactory = AppUtils.requireNonNullReturn(tmp)
        val remoteApiServiceBuilder = component.routerHelper.interceptor()
        AppUtils.requireNonNullReturn(remoteApiServiceBuilder)
        val matchApi = com.cyratra.android.utils.a_2.A(component.networkConfig, remoteApiServiceBuilder)
                .create(MatchApi::class.java)
        val encoderRouter = EncoderRouter()
        // matchApi is wrapped in order by the repository holder with an EncoderRouter, the data
        // source and the repository.
        val repositoryHolder = MatchRepositoryHolder(matchApi, encoderRouter)
        val dataSource = MatchDataSource(repositoryHolder)
        matchRepository = MatchRepository(dataSource)
        // The presenter is built from the row's context and this holder's repository.
        presenter = this.presenterFactory.createWithArgs(view.context, matchRepository)
    }

    override fun accept(n: NewsVO) {


        // Focusability is set on every bind, so an untitled hat band is never focusable.
        if (n.viewType != NewsViewTypeEnum.HAT_BAND_UNTITLED) {
            itemView.isFocusable = true
        } else {
            itemView.isFocusable = false
        }
        this.title.setText(n.titleFront)

        // Only items that are also KeyValuePair touch the link. Key "futbol" shows it with a click
        // listener bound to this holder and item, and any other key clears the listener and hides
        // it.
        if (n is KeyValuePair) {
            if (n.key == "futbol") {
                competitionLink.setOnClickListener(ListItemClickListener<KeyValuePair>(9, this, n))
                competitionLink.visibility = View.VISIBLE
            } else {
                competitionLink.setOnClickListener(null)
                competitionLink.visibility = View.GONE
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
