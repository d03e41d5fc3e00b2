/*
 * Builds a TableLayout from a SummaryTable entirely in init, so constructing the object is the
 * build call. The first data row becomes the header, and every later row is added after a thin
 * coloured separator. Each cell parses its string as HTML and gets a link movement method whose
 * clicks become UrlAction values passed to onLinkClick.
 */
package app.matches

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.article.ContentBlock
import app.binding.SummaryTableBinding
import app.newsdetail.adapters.NewsDetailAction
import textutils.LinkTextHelper.apply as applyLinkStyle
import app.ui.utils.setFont
import es.braratra.comments.R

class TableBuilder(val binding: SummaryTableBinding, val rootView: View, val data: ContentBlock.SummaryTable, val onLinkClick: (NewsDetailAction) -> Unit) {

    init {
        // Clearing first means that building again on the same binding replaces the old table
        // instead of appending to it.
        binding.table.removeAllViews()
        // The table's own name, above its header row.
        if (data.title.isNotEmpty()) binding.table.addView(TextView(rootView.context).apply { text = data.title })
        val headerRow = TableRow(rootView.context)
        headerRow.layoutParams = TableLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        binding.table.addView(headerRow)
        // The first row is always treated as the header, and an empty rows list makes first()
        // throw NoSuchElementException.
        data.rows.first().forEach {
            val currentText = TextView(rootView.context)
            currentText.setText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
            currentText.movementMethod = TableCellLinkListener(this)
            applyLinkStyle(currentText)
            // Header cells are upper-cased and use a different font from body cells, though both
            // use 12sp text.
            currentText.setAllCaps(true)
            currentText.setTextSize(12.0f)
            currentText.setFont(R.font.sourcesanspro_regular)
            currentText.gravity = Gravity.CENTER_VERTICAL

            // Each cell gets weight 1 and a dp4 end margin, so neighbouring cells are separated by
            // the same gap.
            val params = TableRow.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f)
            params.setMarginEnd(rootView.resources.getDimensionPixelSize(R.dimen.dp4))
            currentText.layoutParams = params

            headerRow.addView(currentText)
        }

        (1 until data.rows.size).forEach {
            // Runs once per body row, so 3 rows give header, separator, row 1, separator, row 2,
            // and a single row yields only the header.
            val separator = View(binding.root.context)
            separator.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.table_separator_color))
            separator.layoutParams = TableRow.LayoutParams(MATCH_PARENT, rootView.context.resources.getDimensionPixelSize(R.dimen.dp1))
            binding.table.addView(separator)

            val row = TableRow(binding.root.context)
            row.layoutParams = TableLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            binding.table.addView(row)
            // Here it still means the outer row index, but inside the lambda it is rebound to each
            // cell's string.
            data.rows[it].forEach {
                val currentText = TextView(binding.root.context)
                val params = TableRow.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1f)
                params.setMarginEnd(rootView.resources.getDimensionPixelSize(R.dimen.dp4))
                // Body cells get dp8 above and below, which header cells do not have.
                params.topMargin = rootView.resources.getDimensionPixelSize(R.dimen.dp8)
                params.bottomMargin = rootView.resources.getDimensionPixelSize(R.dimen.dp8)
                currentText.layoutParams = params
                currentText.setText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
                currentText.setTextSize(12.0f)
                currentText.setFont(R.font.roboto_regular)
                currentText.gravity = Gravity.CENTER_VERTICAL
                currentText.movementMethod = TableRowLinkListener(this)
                applyLinkStyle(currentText)

                row.addView(currentText)
            }
        }
    }
}
