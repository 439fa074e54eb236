/*
 * Builds one child view per adapter item and keeps the selected positions in a sorted set. Each
 * rebuild through onDataChanged drops the old views and selection, then restores the adapter's
 * preselected positions. A tap toggles a tag's selection within maxSelectCount and then tells the
 * listener.
 */
package hk.fennono.tigercoach.mvp.ui.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A flow of tags from a TagAdapter; a tap selects or clears a tag, up to the maximum count
 * (-1: no limit, 0: tags are not selectable).
 */
public class TagFlowLayout extends NewFlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new TreeSet<>();
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, NewFlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // Attaching lets the adapter's refreshData call back into onDataChanged; a null adapter
        // throws here.
        adapter.attach(this);
        onDataChanged();
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the layout's selection through it; the copy
        // does not keep the sorted order.
        return new HashSet<>(selected);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDataChanged() {
        removeAllViews();
        selected.clear();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            final View tag = a.getView(this, i, a.getItem(i));
            final int position = i;
            // Preselected positions skip the maxSelectCount check; with a limit of 2 and three
            // preselected, all three show as selected.
            if (a.getPreSelected().contains(i)) {
                selected.add(i);
                tag.setSelected(true);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener runs, and the listener's boolean
                    // result is ignored.
                    toggle(tag, position);
                    if (listener != null) {
                        listener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setSelected(true);
        }
    }
}
