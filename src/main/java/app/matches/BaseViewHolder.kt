/*
 * Pairs an ImageRowBinding-backed holder with a plain view holder under one base, and exposes
 * DEFAULT_TYPE as the fixed constant 0.
 */
package app.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageRowBinding

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class BindingViewHolder(val binding: ImageRowBinding) : BaseViewHolder(binding.root) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    class PlainViewHolder(view: View) : BaseViewHolder(view)
}
