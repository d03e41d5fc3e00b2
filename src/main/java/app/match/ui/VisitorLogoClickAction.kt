/*
 * Passes the holder's binding-adapter position, read at click time, to the visitor-logo callback.
 */
package app.match.ui

class VisitorLogoClickAction(private val visitorLogoClick: (Int) -> Unit, private val holder: MatchViewHolder) : Function0<Unit> {
    override fun invoke() {
        val holderPosition = holder.bindingAdapterPosition
        visitorLogoClick(holderPosition)
    }
}
