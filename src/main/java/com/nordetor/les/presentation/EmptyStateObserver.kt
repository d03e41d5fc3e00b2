/*
 * Fills the live-text view's no-internet panel each time the observed value changes. It reads
 * language, fonts and colors from the view's adConfig, falling back to Spanish and to a day or
 * night scheme set by the system's night setting. It then resolves the title, description and
 * retry strings and applies texts, typefaces and colors to the inner binding. Finally it wires the
 * retry button to reload the stream for the view's eventId and calls setLoading(false).
 */
package com.nordetor.les.presentation

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.les.header.Mode
import app.les2.ColorScheme
import app.les2.Language
import com.google.gson.internal.b_2
import com.google.gson.internal.isNightMode
import es.eltavia.prisacom.`as`.R

/**
 * Renders the no-internet state on an LES whenever its empty state changes.
 */
internal class EmptyStateObserver(
    val target: LES,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val les = target as LES
        // The cast only checks that the observed value is a Boolean or null and throws
        // ClassCastException for anything else; its result is not used, so true, false and null
        // all render the same panel.
        it as Boolean?
        val config = les.adConfig
        // The view's mode is its region; the display mode follows the app's night setting.
        val mode = if (les.context.isNightMode) Mode.Night else Mode.Day
        val language = config?.editionLanguage ?: Language.ES // language management
        val fonts = config?.fonts // fonts management
        // Config colors win, and only without them does the mode pick a scheme; the when must list
        // all four Mode values to compile as an expression, though the mode above is only ever
        // Night or Day.
        val colors = config?.colors ?: when (mode) {
            Mode.Night -> ColorScheme.NIGHT
            Mode.Day -> ColorScheme.DAY
            Mode.TrueBlack -> ColorScheme.TRUE_BLACK
            Mode.TrueWhite -> ColorScheme.TRUE_WHITE
        }

        // local fonts management
        if (fonts?.textContents == null) fonts?.textContents = config?.fonts?.titles
        if (fonts?.others == null) fonts?.others = config?.fonts?.textContents

        // Every mode branch picks the same pair, so only the language decides: EN gives the _en
        // string, while ES or any other language, including the default with no config, gives _es;
        // the description and button below follow the same rule.
        val noInternetTitle = when (mode) {
            Mode.Day -> when (language) {
                Language.EN -> R.string.error_message_title_en
                else -> R.string.error_message_title_es
            }
            Mode.TrueBlack -> when (language) {
                Language.EN -> R.string.error_message_title_en
                else -> R.string.error_message_title_es
            }
            Mode.TrueWhite -> when (language) {
                Language.EN -> R.string.error_message_title_en
                else -> R.string.error_message_title_es
            }
            Mode.Night -> when (language) {
                Language.EN -> R.string.error_message_title_en
                else -> R.string.error_message_title_es
            }
        }
        val noInternetDescription = when (mode) {
            Mode.Day -> when (language) {
                Language.EN -> R.string.error_message_description_en
                else -> R.string.error_message_description_es
            }
            Mode.TrueBlack -> when (language) {
                Language.EN -> R.string.error_message_description_en
                else -> R.string.error_message_description_es
            }
            Mode.TrueWhite -> when (language) {
                Language.EN -> R.string.error_message_description_en
                else -> R.string.error_message_description_es
            }
            Mode.Night -> when (language) {
                Language.EN -> R.string.error_message_description_en
                else -> R.string.error_message_description_es
            }
        }
        val noInternetButton = when (mode) {
            Mode.Day -> when (language) {
                Language.EN -> R.string.try_again_en
                else -> R.string.try_again_es
            }
            Mode.TrueBlack -> when (language) {
                Language.EN -> R.string.try_again_en
                else -> R.string.try_again_es
            }
            Mode.TrueWhite -> when (language) {
                Language.EN -> R.string.try_again_en
                else -> R.string.try_again_es
            }
            Mode.Night -> when (language) {
                Language.EN -> R.string.try_again_en
                else -> R.string.try_again_es
            }
        }
        val binding = les.binding
        b_2.B(binding.rvLes, false)
        b_2.B(binding.emptyStateLes, true)
        val errorBinding = binding.innerBinding
        // The chosen values are string resource ids, resolved against the view's context each time
        // the panel renders.
        errorBinding.title.text = les.context.resources.getString(noInternetTitle)
        errorBinding.description.text =
            les.context.resources.getString(noInternetDescription)
        errorBinding.button.text = les.context.resources.getString(noInternetButton)
        // Only a non-null textContents font changes typefaces, with the title in bold; otherwise
        // the three views keep the typeface they had.
        fonts?.let {
            val font = it.textContents
            font?.let {
                errorBinding.description.setTypeface(font, Typeface.NORMAL)
                errorBinding.title.setTypeface(font, Typeface.BOLD)
                errorBinding.button.setTypeface(font, Typeface.NORMAL)
            }
        }

        // The scheme's fields are color resource ids; the title and the button background share
        // accentColor, while the description uses textColor.
        errorBinding.title.setTextColor(
            ContextCompat.getColor(
                les.context,
                colors.accentColor
            )
        )
        errorBinding.description.setTextColor(
            ContextCompat.getColor(
                les.context,
                colors.textColor
            )
        )
        errorBinding.button.setBackgroundColor(
            ContextCompat.getColor(
                les.context,
                colors.accentColor
            )
        )
        // The retry click hides the message, shows the spinner and loads the stream again (kind 0
        // of ListItemClickListener, done here while that dispatcher is left out).
        errorBinding.button.setOnClickListener {
            b_2.B(binding.emptyStateLes, false)
            les.setLoading(true)
            les.viewModel.clearAndAddFutureItems(les.eventId)
        }
        // Runs on every change once the panel is filled; the retry click above sets loading back
        // to true.
        les.setLoading(false)
    }
}
