/*
 * Shows result groups as cards, each with a title and a nested vertical list of that group's
 * results. groups is a mutable property read at bind time, and the adapter sends no change
 * notifications when it is replaced. When a HeaderStyle is given, each bind applies its title
 * font, title color and card background.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding4.ResultGroupBinding as ResultsListFootballGroupsLesLayoutBinding
import app.les2.HeaderStyle
import app.model.Section
import app.ui.actions.SimpleViewHolder

import com.google.gson.internal.b_2

class ResultGroupsAdapter(private val listener: HeaderStyle?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var groups: ArrayList<Section> = arrayListOf()

    override fun getItemCount() = groups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as SimpleViewHolder).binding
        val item = groups[position]
        b_2.D(binding.tvTitle, b_2.J(item.title))
        val root = binding.root
        // Each bind sets a fresh layout manager and adapter, with results copied into a new
        // ArrayList. When results is null, the recycled list's adapter is cleared.
        item.items?.let { results ->
            binding.rvScoreResults.layoutManager =
                LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            val resultsAdapter = LastResultsAdapter2(listener)
            resultsAdapter.items = ArrayList(results)
            binding.rvScoreResults.adapter = resultsAdapter
        } ?: run { binding.rvScoreResults.adapter = null }
        // Styling runs only when there is a listener. Without one, a recycled card keeps whatever
        // font, color and background it had before.
        listener?.let { style ->
            style.fonts?.titles?.let { binding.tvTitle.typeface = it }
            // colors.titleColor and colors.cardBackground are used as resource ids, resolved
            // against the card's context.
            binding.tvTitle.setTextColor(ContextCompat.getColor(root.context, style.colors.titleColor))
            root.background = ContextCompat.getDrawable(root.context, style.colors.cardBackground)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            ResultsListFootballGroupsLesLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleViewHolder(inflate)
    }
}
