/*
 * Shows the same edition list as JalteNexActivity, inside a dialog, with a view model scoped to
 * this fragment. select stores the chosen id, dismisses the dialog and reopens the main screen
 * with the fragment's arguments. The host activity must be an AppCompatActivity.
 */
package es.braratra.edition_selector.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.editions.EditionRepository
import app.fenranix.di.ComponentProvider
import app.navigation6.HomeLauncher
import app.remoteconfig.EditionsProviderImpl
import app.setup.BaseApplication
import es.eltavia.prisacom.`as`.R

/**
 * The edition picker that settings open (SettingsNavigator.openJalteNex, with EXTRA_SETTINGS):
 * the chosen edition is saved as "selected_edition_id" and the main screen starts again with it.
 */
class JalteNexDialogFragment : DialogFragment(), JalteNexViewModel.Navigator {

    lateinit var viewModel: JalteNexViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_jaltenex, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fenraNix = (BaseApplication.instance as ComponentProvider).getFenraNixComponent().getFenraNixRepository().getFenraNix()
        viewModel = ViewModelProvider(this, JalteNexViewModel.JalteNexViewModelFactory(
            fenraNix, this, EditionRepository(EditionsProviderImpl)
        ))[JalteNexViewModel::class.java]
        val list = view.findViewById<ListView>(R.id.edition_list)!!
        // viewLifecycleOwner removes the observer when the view is destroyed, so a recreated view
        // does not gain a second observer on the same view model.
        viewModel.editions.observe(viewLifecycleOwner) { editions ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, editions.map { it.title })
            // The listener is replaced on every emission, so positions match the list being shown.
            list.setOnItemClickListener { _, _, position, _ -> viewModel.onEditionClicked(editions[position]) }
        }
        viewModel.loadEditions()
    }

    override fun select(editionId: String) {
        val sessionData = BaseApplication.instance.sessionStore
        // The value comes first and the key second, matching the session store's put order used
        // elsewhere.
        sessionData.put(editionId, "selected_edition_id")
        // The dialog is dismissed before navigating, while requireActivity still returns the
        // attached host.
        dismiss()
        // The arguments can be null. They are passed on as they are.
        HomeLauncher(requireActivity() as AppCompatActivity).openMain(arguments)
    }
}
