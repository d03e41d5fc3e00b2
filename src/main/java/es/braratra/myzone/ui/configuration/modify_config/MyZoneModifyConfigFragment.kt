/*
 * Builds a ModifyConfigAdapter that reports row events to onEvent, and an ItemTouchHelper whose
 * callback feeds moves to the adapter and stores the adapter's key order. Once the view exists, it
 * loads the stored interests into the adapter. onEvent starts drags through the helper, opens
 * MyZoneAdvancedConfigFragment as a child sheet or navigates to the removal screen. saveOrder
 * rewrites every interest's order from the keys it is given.
 */
package es.braratra.myzone.ui.configuration.modify_config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.di.data.RepositoryProvider
import app.navigation3.ShowcaseComponentImpl
import app.setup.BaseApplication
import app.tracking.TrackingSession
import es.braratra.comments.ui.commentreplies.ClickActionListener
import es.braratra.myzone.ui.configuration.advancedconfig.MyZoneAdvancedConfigFragment
import es.braratra.myzone.ui.models.ModifyConfigVO
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import listui.SwipeDragCallback
import myzone.modify.config.ModifyConfigAdapter
import myzone.modify.config.ModifyEvent
import modules.ShowcaseModule

/**
 * The list of the user's interests in their order, each with its advanced options and its removal
 * (MyZoneRemoveInterestFragment); a row dragged by its handle to another place stores the new
 * order; "done" goes back to the my-zone home.
 */
class MyZoneModifyConfigFragment : Fragment() {

    /**
     * Assigned in onCreateView before the adapter can report a DragStart, which onEvent forwards
     * to it.
     */
    private lateinit var touchHelper: ItemTouchHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_zone_modify_config, container, false)
        val app = requireContext().applicationContext as BaseApplication
        val preferences = object : RepositoryProvider { override fun getPreferencesRepository() = app.sessionStore }
        val showcase = ShowcaseComponentImpl(ShowcaseModule(), preferences, requireContext()).getCoordinator()
        val adapter = ModifyConfigAdapter(::onEvent, showcase, app.sessionStore,
            TrackingSession(app.sessionStore, AppConfig()))
        // Of the callback's lambdas, the second forwards moves to adapter.moveItem and the third
        // redraws the list and saves the adapter's keys as the new order; the others do nothing.
        touchHelper = ItemTouchHelper(SwipeDragCallback({}, adapter::moveItem, {
            adapter.notifyDataSetChanged()
            saveOrder(app, adapter.keys())
        }, { _, _ -> }, {}))
        view.findViewById<RecyclerView>(R.id.modify_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            touchHelper.attachToRecyclerView(this)
        }
        view.findViewById<View>(R.id.modify_done).setOnClickListener(ClickActionListener(this, 4))
        viewLifecycleOwner.lifecycleScope.launch {
            // Rows follow the stored order and a missing alias shows the name. The type maps by
            // enum name, so valueOf throws if the view type lacks that constant.
            adapter.setItems(app.myZoneRepository.getInterestListSingle().sortedBy { it.order }.map {
                ModifyConfigVO(it.key, it.name, it.alias ?: it.name, MyZoneConfigurationTypeVo.valueOf(it.type.name))
            })
        }
        return view
    }

    /** The user's interests get the order of [keys] and are stored. */
    private fun saveOrder(app: BaseApplication, keys: List<String>) = lifecycleScope.launch {
        // Interests sort by their key's place in keys, and a key absent from keys gives -1 and
        // sorts first. Example: keys [b, a] with stored a at order 0 and b at order 1 yields b, a.
        val interests = app.myZoneRepository.getInterestListSingle().sortedBy { keys.indexOf(it.key) }
        // Orders are rewritten as 0 to n-1 from the sorted position, so in that example b gets 0
        // and a gets 1.
        interests.forEachIndexed { index, interest -> interest.order = index }
        app.myZoneRepository.updateInterestList(interests)
    }

    private fun onEvent(event: ModifyEvent) {
        if (event is ModifyEvent.DragStart) {
            touchHelper.startDrag(event.viewHolder)
        }
        if (event is ModifyEvent.ItemConfigClick) {
            // The bundle keys are the names MyZoneAdvancedConfigFragmentArgs reads, and the type
            // is passed as its enum name.
            MyZoneAdvancedConfigFragment().apply {
                arguments = bundleOf("itemKey" to event.itemKey, "itemType" to event.type.name,
                    "itemName" to event.title, "itemAlias" to event.alias)
            }.show(childFragmentManager, "advanced_config")
        }
        if (event is ModifyEvent.ItemRemoveClick) {
            findNavController().navigate(R.id.goToRemoveInterest, bundleOf("item" to event.item))
        }
    }
}
