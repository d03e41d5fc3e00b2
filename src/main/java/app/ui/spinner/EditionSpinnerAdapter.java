/*
 * Fills a custom spinner from a list, showing each item's toString in an inflated row styled by
 * SpinnerStyle, with dropdown rows hiding the arrow icon. The adapter listens to its own spinner:
 * a selection stores the chosen item, tells the callback whether it was other than the first item,
 * and sets the spinner's position again. Row views carry a ViewHolder in their tag so recycled
 * rows skip view lookups.
 */
package app.ui.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import app.listener3.SelectionListener;
import newsfeed.CoverTabView;

import es.braratra.sdosproject.data.vo.news.TabVO;
import es.braratra.sdosproject.ui.base.AsCustomSpinner;

import java.util.List;

public final class EditionSpinnerAdapter<T> extends ArrayAdapter implements AdapterView.OnItemSelectedListener {

    /**
     * Int fields are colour resource ids that are always applied, so they must be valid; each
     * nullable field is applied only when set.
     */
    public static final class SpinnerStyle {
        @ColorRes 
        public int backgroundColor;
        @ColorRes 
        public int iconTint;
        @ColorRes 
        public int firstItemBackgroundColor;
        @ColorRes 
        @Nullable
        public Integer textColor;
        @ColorRes
        @Nullable
        public Integer dropDownTextColor;
        @Nullable
        public Integer iconPadding;
        @FontRes
        @Nullable
        public Integer fontResource;
    }


    @NonNull public final LayoutInflater inflater;
    @NonNull public final Context context;
    @NonNull public final List<T> items;
    @NonNull public final SpinnerStyle style;
    /**
     * Holds the CoverTabView passed to the constructor, so that view receives every selection.
     */
    @NonNull public final SelectionListener selectionCallback;
    @NonNull public final AsCustomSpinner spinner;

    @Nullable
    public T selectedItem;

    public EditionSpinnerAdapter(
            @NonNull FragmentActivity context,
            @NonNull List items,
            @NonNull AsCustomSpinner spinner,
            @NonNull CoverTabView selectionCallback,
            @NonNull SpinnerStyle style) {
        // The superclass gets no list, so its own count is zero; getCount is overridden to report
        // the items list instead.
        super(context, es.eltavia.prisacom.as.R.layout.item_spinner_edition, es.eltavia.prisacom.as.R.id.tv_title);
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.style = style;
        this.spinner = spinner;
        this.selectionCallback = selectionCallback;
        spinner.setOnItemSelectedListener(this);
        // Reads the first item, so an empty list throws IndexOutOfBoundsException during
        // construction.
        if (items.get(0) instanceof TabVO) {
            ((TabVO) items.get(0)).getClass();
        }
    }

    @NonNull
    public View createView(@NonNull ViewGroup parent) {
        // Not attached to parent here because the spinner adds the row itself.
        final var view = inflater.inflate(es.eltavia.prisacom.as.R.layout.item_spinner_edition, parent, false);
        ViewHolder vh = new ViewHolder();
        vh.root = view.findViewById(es.braratra.comments.R.id.root);
        vh.title = view.findViewById(es.eltavia.prisacom.as.R.id.tv_title);
        vh.dropdownIcon = view.findViewById(es.eltavia.prisacom.as.R.id.iv_dropdown);
        // The holder in the tag lets getView and getDropDownView reuse a recycled row without
        // repeating findViewById; both assume any row they get came from here.
        view.setTag(vh);
        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        if (view == null) {
            view = createView(parent);
        }

        var vh = (ViewHolder)view.getTag();
        vh.dropdownIcon.setVisibility(View.GONE);
        vh.title.setText(items.get(position).toString());
        final var resources = context.getResources();

        // Both branches set a colour, so a recycled row that was the first item does not keep its
        // colour at another position.
        if (position == 0) {
            vh.root.setBackgroundColor(resources.getColor(style.firstItemBackgroundColor));
        }
        else {
            vh.root.setBackgroundColor(resources.getColor(style.backgroundColor));
        }

        if (style.dropDownTextColor != null) {
            vh.title.setTextColor(resources.getColor(style.dropDownTextColor));
        }

        if (style.fontResource != null) {
            vh.title.setTypeface(ResourcesCompat.getFont(context, style.fontResource));
        }

        // Ripple hotspot bounds far outside the view so the ripple covers the whole item
        Drawable ripple = vh.title.getContext().getResources().getDrawable(es.braratra.comments.R.drawable.ripple_effect);
        ripple.setHotspotBounds(-5000, -5000, 5000, 5000);
        vh.title.setBackground(ripple);

        return view;
    }

    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        if (view == null) {
            view = createView(parent);
        }

        var vh = (ViewHolder)view.getTag();

        if (style != null) {
            // Tints the arrow icon; this and the background colour are set on every call, the
            // nullable settings only when present.
            vh.dropdownIcon.setColorFilter(context.getResources().getColor(style.iconTint));
            vh.root.setBackgroundColor(context.getResources().getColor(style.backgroundColor));

            if (style.textColor != null) {
                vh.title.setTextColor(context.getResources().getColor(style.textColor));
            }

            if (style.fontResource != null) {
                vh.title.setTypeface(ResourcesCompat.getFont(context, style.fontResource));
            }

            if (style.iconPadding != null) {
                // Only the right padding changes, converted from dp to pixels; the other three
                // sides keep the icon's current values.
                vh.dropdownIcon.setPadding(
                        vh.dropdownIcon.getPaddingLeft(),
                        vh.dropdownIcon.getPaddingTop(),
                        interop.Resources.dpToPx(style.iconPadding, context),
                        vh.dropdownIcon.getPaddingBottom());
            }
        }
        vh.title.setText(items.get(position).toString());
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedItem = items.get(position);
        // True for any position but the first: position 0 gives false, position 2 gives true.
        final boolean reset = position != 0;

        selectionCallback.onSelectionChanged(selectedItem, reset);
        // Runs after the callback, setting the spinner to the position it just reported.
        spinner.setSelection(position);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public final class ViewHolder {
        public ViewGroup root;
        public TextView title;
        public ImageView dropdownIcon;
    }
}
