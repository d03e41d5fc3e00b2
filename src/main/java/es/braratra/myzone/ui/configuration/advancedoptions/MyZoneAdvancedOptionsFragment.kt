package es.braratra.myzone.ui.configuration.advancedoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import advancedoptions.AdvancedOptionsFragmentArgs
import advancedoptions.AdvancedOptionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.braratra.myzone.ItemConfigDirections
import es.eltavia.prisacom.`as`.R

/**
 * The sheet shown once an interest is added (showAdvancedOptions): its button opens the interest's
 * advanced config in its place; it closes by itself when the view model is ready.
 */
class MyZoneAdvancedOptionsFragment : BottomSheetDialogFragment() {

    val args: AdvancedOptionsFragmentArgs by lazy { AdvancedOptionsFragmentArgs.fromBundle(requireArguments()) }

    lateinit var viewModel: AdvancedOptionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_my_zone_advanced_options, container, false)
        viewModel = ViewModelProvider(this)[AdvancedOptionsViewModel::class.java]
        root.findViewById<TextView>(R.id.tv_item_name).text = args.itemAlias
        root.findViewById<View>(R.id.btn_options).setOnClickListener {
            viewModel.job.cancel(null)
            // The sheet leaves through the back stack: a dismissed sheet's stop would pop what it opened.
            findNavController().run {
                popBackStack()
                navigate(ItemConfigDirections(args.itemKey, args.itemType, args.itemName, args.itemAlias, false))
            }
        }
        viewModel.ready.observe(viewLifecycleOwner, Observer { if (it) dismiss() })
        return root
    }
}
