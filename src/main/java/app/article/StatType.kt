/*
 * Lists three kinds of match statistics, each with a text label and a drawable icon resource.
 * iconResId is nullable, but all three entries set it.
 */
package app.article

import androidx.annotation.DrawableRes
import es.braratra.comments.R

enum class StatType(label: String, @DrawableRes val iconResId: Int?) {
        CARDS(
            label = "Tarjetas",
            iconResId = R.drawable.cardamarilla
        ),
        SWAPS(
            label = "Cambios",
            iconResId = R.drawable.narrararrows
        ),
        GOALS(
            label = "Goles",
            iconResId = R.drawable.narrarball
        )
    }
