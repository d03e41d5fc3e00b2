/*
 * Holds two ConverterModule instances, exposed read-only as first and second.
 */
package app.sport.model

import converter.ConverterModule

class EntityPair(val first: ConverterModule, val second: ConverterModule)
