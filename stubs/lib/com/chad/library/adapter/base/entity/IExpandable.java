// Stand-in for BRVAH's IExpandable: a row that holds sub rows and can be expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree, 0 at the top. */
    int getLevel();
}
