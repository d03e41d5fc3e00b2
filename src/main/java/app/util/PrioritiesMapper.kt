/*
 * Maps a Priorities onto the request model, copying priority and tags unchanged.
 */
package app.util

import app.model5.Priorities
import app.results.PrioritiesVo

fun Priorities.toRequestModel(): PrioritiesVo = PrioritiesVo(priority, tags)
