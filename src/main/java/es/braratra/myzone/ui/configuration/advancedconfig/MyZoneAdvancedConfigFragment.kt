package es.braratra.myzone.ui.configuration.advancedconfig

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import advancedconfig.AdvancedConfigActionHandler
import advancedconfig.BottomSheetShowListener
import advancedconfig.MyZoneAdvancedConfigFragmentArgs
import app.advancedconfig.AdvancedConfigAdapter
import app.binding.myzone.AdvancedConfigBinding
import app.config2.AppConfig
import app.setup.BaseApplication
import app.tracking.TrackingSession
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.braratra.comments.ui.commentreplies.ClickActionListener
import kotlinx.coroutines.Dispatchers

/**
 * The bottom sheet of one interest's settings: whether its news show, how much of it is notified,
 * its match alerts and, when removable, its removal. The rows' clicks go to
 * AdvancedConfigActionHandler, which edits the view model's copy until the save button (the comments'
 * ClickActionListener kind 3) stores it and sets the news tags on the push channel.
 */
class MyZoneAdvancedConfigFragment : BottomSheetDialogFragment() {

    val args: MyZoneAdvancedConfigFragmentArgs by lazy { MyZoneAdvancedConfigFragmentArgs.fromBundle(requireArguments()) }

    lateinit var binding: AdvancedConfigBinding
    lateinit var viewModel: AdvancedConfigViewModel

    /** What the rows' clicks changed, as AdvancedConfigActionHandler records it for the save. */
    var currentSwipeValue = false
    var currentSwipeState = false
    var currentPriorityValue = false
    var currentCheckValue = false

    /** The same flags under the names the save's analytics read. */
    val analytics get() = currentSwipeValue
    val newsEnabled get() = currentSwipeState
    val notificationsChanged get() = currentPriorityValue
    val alertsChanged get() = currentCheckValue

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AdvancedConfigBinding.inflate(inflater, container, false)
        val app = requireContext().applicationContext as BaseApplication
        val factory = AdvancedConfigViewModel.ViewModelFactory(requireContext(), app.myZoneRepository, args.itemKey,
            args.isRemovable, app.sessionStore, TrackingSession(app.sessionStore, AppConfig()), args.itemType,
            args.itemName, args.itemAlias, Dispatchers.IO)
        viewModel = ViewModelProvider(this, factory)[AdvancedConfigViewModel::class.java]
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = AdvancedConfigAdapter(AdvancedConfigActionHandler(this))
        viewModel.state.observe(viewLifecycleOwner, Observer(ViewStateObserver(this)))
        binding.btnSave.setOnClickListener(ClickActionListener(this, 3))
        return binding.root
    }
}
