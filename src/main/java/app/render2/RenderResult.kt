/*
 * Models a render request as loading, failed, or rendered with its Result items.
 */
package app.render2

import app.results.model.Result

sealed class RenderResult {

    object Loading : RenderResult()

    object Failure : RenderResult()

    data class Rendered(val items: List<Result>) : RenderResult()

}
