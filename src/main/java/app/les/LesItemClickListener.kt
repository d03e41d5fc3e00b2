/*
 * Passes a clicked live-text entity to loadExtraEntity on the LES view model.
 */
package app.les

import com.nordetor.les.presentation.LES

class LesItemClickListener(val les: LES) : ((ViewEntity.LiveTextViewEntity) -> Unit) {
    override fun invoke(it: ViewEntity.LiveTextViewEntity) {
        les.viewModel.loadExtraEntity(it)
    }
}
