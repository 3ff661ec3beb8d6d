/*
 * Wraps a SearchHistory entry as a MultiItemEntity so a multi-type list can pick a layout from the
 * entry's type, and carries a list of SearchTag values alongside it.
 */
package com.fenvolin.buslive.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryItemData implements MultiItemEntity {
    private SearchHistory mData;
    /**
     * getTags returns this same mutable list each time, so callers fill or clear it in place.
     */
    private final List<SearchTag> tags = new ArrayList<>();

    public SearchHistoryItemData(SearchHistory searchHistory) {
        this.mData = searchHistory;
    }

    @Override
    public int getItemType() {
        // Delegates to the wrapped entry, so mData must not be null when the list asks for the
        // type.
        return this.mData.getType();
    }

    public final SearchHistory getMData() {
        return this.mData;
    }

    public final void setMData(SearchHistory searchHistory) {
        this.mData = searchHistory;
    }

    public final List<SearchTag> getTags() {
        return this.tags;
    }
}
