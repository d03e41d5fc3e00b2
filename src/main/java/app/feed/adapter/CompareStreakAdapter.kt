/*
 * Shows string codes as tinted text chips, picking each chip's background color from the optional
 * HeaderStyle colors by its code. Every bind resolves the chosen color resource into a
 * ColorStateList for the background tint.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.binding4.FooterBinding
import app.les2.HeaderStyle
import app.ui.actions.FooterViewHolder

class CompareStreakAdapter(val themeProvider: HeaderStyle?) : RecyclerView.Adapter<FooterViewHolder>() {

    /**
     * Reassigning or changing this list doesn't notify the adapter, so callers must call a notify
     * method afterwards for rows to update.
     */
    var items = ArrayList<String>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return FooterViewHolder(
            FooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            text.setText(item)
            // "P" maps to playedColor, "G" to goalColor and any other string to defaultColor; with
            // no theme or no colors the result is null.
            val color = if (item == "P") {
                themeProvider?.colors?.playedColor
            } else if (item == "G") {
                themeProvider?.colors?.goalColor
            } else {
                themeProvider?.colors?.defaultColor
            }

            // With a null color no tint is applied, so a recycled row keeps the tint from its
            // earlier bind.
            color?.let {
                val colorStr = getColorStateList(root.context, it)
                background?.backgroundTintList = colorStr
            }

        }
    }
}
