/*
 * Wraps a single repository in the read-only settings property, adding no behavior.
 */
package app.model6

import app.embeds.TwitterOembedRepository

class SettingsHolder(val settings: TwitterOembedRepository)
