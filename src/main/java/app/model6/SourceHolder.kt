/*
 * Wraps a single repository in the read-only source property, adding no behavior.
 */
package app.model6

import app.embeds.LesInfoRepository

class SourceHolder(val source: LesInfoRepository)
