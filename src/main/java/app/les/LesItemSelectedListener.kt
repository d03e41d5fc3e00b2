/*
 * Passes a selected live-score entity to loadExtrasEntity on the LES view model.
 */
package app.les

import com.nordetor.les.presentation.LES

class LesItemSelectedListener(val les: LES) : ((ViewEntity.LiveScoreViewEntity) -> Unit) {
    override fun invoke(it: ViewEntity.LiveScoreViewEntity) {
        les.viewModel.loadExtrasEntity(it)
    }
}
