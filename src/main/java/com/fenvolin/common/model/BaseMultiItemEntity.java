package com.fenvolin.common.model;

import l3.a_2;

/**
 * Wraps one item with a fixed integer type tag; neither can change after construction.
 */
public final class BaseMultiItemEntity<T> implements a_2 {
    private final T item;
    private final int itemType;

    public BaseMultiItemEntity(int itemType, T item) {
        this.itemType = itemType;
        this.item = item;
    }

    public final T getItem() {
        return this.item;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
