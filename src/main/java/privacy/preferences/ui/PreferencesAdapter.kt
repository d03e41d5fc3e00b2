/*
 * Lists privacy preferences as checkboxes in a RecyclerView and keeps each UserPreference's
 * checked flag in step with taps. Rows with a URL get a trailing image span and a
 * CheckBoxClickListener that also informs the PreferenceListener; rows without a URL only update
 * the flag. setConsentForAll and setOppositionForAll change flags by type without notifying
 * RecyclerView, so rows already on screen show the new state only after they are rebound.
 */
package privacy.preferences.ui

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.R
import app.login.model.UserPreference

class PreferencesAdapter(val preferences: ArrayList<UserPreference>, val listener: PreferenceListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val preferencesList: ArrayList<UserPreference>

    init {
        // Assigns the same list object, not a copy, so preferences and preferencesList refer to
        // one list.
        preferencesList = preferences
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PreferenceViewHolder).let { holder.bindView(preferencesList[position]) }
    }

    override fun getItemCount(): Int {
        return preferencesList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(es.eltavia.prisacom.`as`.R.layout.privacy_preferences_item_layout, parent, false)
            return PreferenceViewHolder(view)
    }

    inner class PreferenceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up on the first bindView of this holder and reused on every later bind.
         */
        private val checkBox: Lazy<AppCompatCheckBox> = lazy { itemView.findViewById(es.eltavia.prisacom.`as`.R.id.privacy_preferences__check__item) }
        fun bindView(preference: UserPreference) {
            val checkBox = this.checkBox.value
            checkBox.text = preference.title
            // Setting isChecked does not fire the OnClickListener, which reacts only to taps.
            checkBox.isChecked = preference.checked
            val url = preference.url

            if (!url.isNullOrEmpty()){
                // Five spaces are appended so the image can replace one of them near the end. For
                // a 10-character title the text is 15 long, and the span covers the character at
                // index 13.
                var textoViene = checkBox.text.toString()+"     "
                val textSpannable = SpannableString(textoViene)
                var logo: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.alertyllw)
                logo?.setBounds(0, 0, logo.intrinsicWidth, logo.intrinsicHeight)
                textSpannable.setSpan(ImageSpan(logo!!, ImageSpan.ALIGN_BASELINE), textSpannable.length - 2, textSpannable.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                checkBox.setText(textSpannable)
                // Each bind sets a new listener that replaces any earlier one, so a recycled
                // holder never keeps the listener of a previous row.
                var clickListener = CheckBoxClickListener(checkBox, this@PreferencesAdapter, this, preference)
                checkBox.setOnClickListener(clickListener)
            } else {
                // Without a URL a tap only mirrors the checkbox state into the list; the
                // PreferenceListener is not called.
                checkBox.setOnClickListener {
                    if (checkBox.isChecked) {
                        preferencesList[adapterPosition].checked = true
                    } else {
                        preferencesList[adapterPosition].checked = false
                    }
                }
            }
        }
    }

    fun setConsentForAll(value: Boolean) {
        preferencesList.forEach {
            // The comparison ignores case, so "CONSENTIMIENTO" also matches. Entries of other
            // types keep their current flag.
            if (it.type.equals("consentimiento", true)) {
                it.checked = value
            }
        }
    }

    fun setOppositionForAll(value: Boolean) {
        preferencesList.forEach {
            if (it.type.equals("oposicion", true)) {
                it.checked = value
            }
        }
    }


    /**
     * Called with the preference URL when a tap checks a row that has a URL.
     */
    interface PreferenceListener {
        fun onPreferenceSelected(url:String?)
    }

}
