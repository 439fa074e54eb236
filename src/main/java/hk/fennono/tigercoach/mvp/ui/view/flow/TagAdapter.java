/*
 * Holds the tag list and the positions to show as selected. TagFlowLayout attaches itself in
 * setAdapter, calls getView for each item to build its children, and reads the preselected set.
 * refreshData replaces both and, once attached, makes the layout rebuild.
 */
package hk.fennono.tigercoach.mvp.ui.view.flow;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags a TagFlowLayout shows, and which of them start selected.
 */
public abstract class TagAdapter<T> {
    private List<T> data;
    private final Set<Integer> preSelected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        // A null list becomes an empty one, so getCount returns 0 rather than failing.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract View getView(NewFlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void refreshData(List<T> data) {
        refreshData(data, new HashSet<Integer>());
    }

    public void refreshData(List<T> data, Set<Integer> selected) {
        this.data = data == null ? new ArrayList<T>() : data;
        // Copies the given positions into the set this adapter owns, so later changes to the
        // caller's set are not seen; a null set leaves nothing preselected.
        preSelected.clear();
        if (selected != null) {
            preSelected.addAll(selected);
        }
        if (layout != null) {
            layout.onDataChanged();
        }
    }

    Set<Integer> getPreSelected() {
        return preSelected;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
