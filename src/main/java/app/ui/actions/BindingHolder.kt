/*
 * Wraps an ImageCardBinding so an adapter can bind through one holder.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.ImageCardBinding

class BindingHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root)
