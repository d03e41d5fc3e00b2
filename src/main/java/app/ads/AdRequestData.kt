/*
 * Carries the session store, tags, section and label of an ad request; the logger is accepted but
 * not stored.
 */
package app.ads

import app.share.KeyValueStore

class AdRequestData(
    logger: AdLogger?,
    val sessionData: KeyValueStore?,
    val tags: List<String>?,
    val section: String?,
    val label: String?
)
