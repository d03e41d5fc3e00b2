/*
 * Wraps a single repository in the read-only config property, adding no behavior.
 */
package app.model6

import app.embeds.TikTokOembedRepository

class ConfigHolder(val config: TikTokOembedRepository)
