/*
 * Pairs any value with a fixed integer type so a multi-item list adapter can choose how each item
 * is shown.
 */
package com.fenvolin.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class BaseMultiItemEntity<T> implements MultiItemEntity {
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
