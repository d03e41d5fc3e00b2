/*
 * Builds a JalteNexViewModel that gets the fenraNix from the app's component as its action
 * callback, this activity as its navigator, and the remote-config editions as its source. Each
 * list of editions it emits fills the ListView by title. A tap passes the edition at that position
 * to the view model. select only opens the main screen.
 */
package es.braratra.edition_selector.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.editions.EditionRepository
import app.fenranix.di.ComponentProvider
import app.navigation6.HomeLauncher
import app.remoteconfig.EditionsProviderImpl
import app.setup.BaseApplication
import es.eltavia.prisacom.`as`.R

/**
 * The first run's edition picker: the chosen edition is saved as "selected_edition_id" (through the
 * edition callback) and the main screen opens with the extras the splash handed over.
 */
class JalteNexActivity : AppCompatActivity(), JalteNexViewModel.Navigator {

    lateinit var viewModel: JalteNexViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jaltenex)
        // The application must implement ComponentProvider, or this cast throws.
        val fenraNix = (BaseApplication.instance as ComponentProvider).getFenraNixComponent().getFenraNixRepository().getFenraNix()
        viewModel = ViewModelProvider(this, JalteNexViewModel.JalteNexViewModelFactory(
            fenraNix, this, EditionRepository(EditionsProviderImpl)
        ))[JalteNexViewModel::class.java]
        val list = findViewById<ListView>(R.id.edition_list)!!
        viewModel.editions.observe(this) { editions ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, editions.map { it.title })
            // The click listener is set again with each emission, so a position always indexes the
            // same list the adapter shows.
            list.setOnItemClickListener { _, _, position, _ -> viewModel.onEditionClicked(editions[position]) }
        }
        // Called after observe. The value is set synchronously, and LiveData delivers it once the
        // activity is started.
        viewModel.loadEditions()
    }

    override fun select(editionId: String) {
        // editionId is not read here; the extras the activity was started with go on to the main
        // screen.
        HomeLauncher(this).openMain(intent.extras)
    }
}
