/*
 * Abstract RecyclerView adapter that keeps a full list in items and shows visibleItems, which its
 * Filter replaces with a fresh list. Every holder is inflated from one layout as a
 * StandingsAdapter.ClassificationHolder and cast to VH when bound; subclasses fill it in bindItem.
 * setItems and the Filter both rebuild visibleItems through performFiltering, so they share
 * lastQuery.
 */
package classification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import es.eltavia.prisacom.as.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import standings.StandingsAdapter;

public abstract class ClassificationAdapter<T, VH extends ClassificationAdapter.ItemViewHolder<T>> extends RecyclerView.Adapter implements Filterable {

    public LayoutInflater inflater;

    public List<T> items;

    /**
     * getItemCount and onBindViewHolder read this list. It starts as a LinkedList copy of items
     * and is later replaced by the filter's ArrayList.
     */
    public List<T> visibleItems;

    public final ClassificationFilter filter;

    /**
     * items must not be null, because addAll throws a NullPointerException on a null collection.
     */
    public ClassificationAdapter(List<T> items) {
        filter = new ClassificationFilter();
        this.items = items;
        this.visibleItems = new LinkedList<>();
        this.visibleItems.addAll(items);
    }

    public final void setItems(List<T> items) {
        this.items = items;
        // Runs performFiltering on the calling thread with the last query, which is null before
        // any filtering. The new list is swapped in at once instead of through publishResults.
        visibleItems = (List<T>) filter.performFiltering(filter.lastQuery).values;
        notifyDataSetChanged();
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

    @Override
    public final int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast, so holder must be of the subclass's VH type.
        VH viewH = (VH) holder;
        T item = visibleItems.get(position);
        visibleItems.size();
        // Clearing locked and selected before bindItem stops a recycled holder from keeping the
        // state of its previous item. bindItem may set them again.
        viewH.item = item;
        viewH.locked = false;
        viewH.selected = false;
        bindItem(viewH, item, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        int layoutId = R.layout.widget_clasification_recycleritem;
        View itemView = inflater.inflate(layoutId, parent, false);
        return new StandingsAdapter.ClassificationHolder(itemView);
    }

    public abstract void bindItem(VH holder, T item, int position);

    public final class ClassificationFilter extends Filter {
        public String lastQuery = null;

        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            // Stores the constraint lower-cased, or null when there is none, so setItems can pass
            // it back in.
            lastQuery = constraint != null ? constraint.toString().toLowerCase() : null;
            FilterResults results = new FilterResults();
            int size = items.size();
            // Sized to items so the copy never grows, and items are added in their original order.
            ArrayList<T> filtered = new ArrayList<T>(size);
            for (int i = 0; i < size; i++) {
                T item = items.get(i);
                filtered.add(item);
            }

            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            visibleItems = (List<T>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Registers itself as the click and long-click listener of the root view. onBindViewHolder
     * sets item, locked and selected.
     */
    public static abstract class ItemViewHolder<K> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public K item;
        public boolean locked;
        public boolean selected;

        public ItemViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public final void onClick(View v) {
        }

        @Override
        public final boolean onLongClick(View v) {
            // Every path returns false, so the long press is never reported as handled.
            if (locked && getAdapterPosition() == 0) {
                return false;
            }
            if (selected) {
                getAdapterPosition();
            }
            return false;
        }
    }

}
