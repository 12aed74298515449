// Stand-in for BRVAH's BaseMultiItemQuickAdapter: one layout per item type, and expand/collapse of
// IExpandable rows in place.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    /**
     * Inserts the sub items of the expandable row at the position right below it and marks it
     * expanded. Returns the number of rows inserted (0 when already expanded or it has none).
     * No animation either way.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position, boolean animate) {
        IExpandable<?> item = expandableAt(position);
        if (item == null || item.isExpanded()) return 0;
        List<?> subItems = item.getSubItems();
        if (subItems == null || subItems.isEmpty()) return 0;
        item.setExpanded(true);
        mData.addAll(position + 1, (List<T>) subItems);
        notifyItemRangeInserted(position + 1, subItems.size());
        notifyItemChanged(position);
        return subItems.size();
    }

    /**
     * Removes the rows below the position that descend from it (at any depth), marks it and its
     * descendants collapsed, and returns the number of rows removed. No animation either way.
     */
    public int collapse(int position, boolean animate) {
        IExpandable<?> item = expandableAt(position);
        if (item == null) return 0;
        // Rows are matched by identity: data-class beans may be equal to one another.
        Set<Object> descendants = Collections.newSetFromMap(new IdentityHashMap<>());
        collectAndCollapse(item, descendants);
        int end = position + 1;
        while (end < mData.size() && descendants.contains(mData.get(end))) end++;
        int count = end - position - 1;
        mData.subList(position + 1, end).clear();
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        notifyItemChanged(position);
        return count;
    }

    private IExpandable<?> expandableAt(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    private static void collectAndCollapse(IExpandable<?> item, Set<Object> out) {
        item.setExpanded(false);
        List<?> subItems = item.getSubItems();
        if (subItems == null) return;
        for (Object sub : subItems) {
            out.add(sub);
            if (sub instanceof IExpandable) collectAndCollapse((IExpandable<?>) sub, out);
        }
    }
}
