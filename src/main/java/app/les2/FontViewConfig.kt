/*
 * Optional typefaces per text role; HeaderStyle fills textContents and others when they are null.
 */
package app.les2

import android.graphics.Typeface

data class FontViewConfig(
    val authors: Typeface? = null,
    val titles: Typeface? = null,
    var textContents: Typeface? = null,
    var others: Typeface? = null
)
