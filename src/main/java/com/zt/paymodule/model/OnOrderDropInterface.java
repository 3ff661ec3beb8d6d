package com.zt.paymodule.model;

/**
 * Told when a dragged pay channel is dropped in the deduction order list.
 */
public interface OnOrderDropInterface {
    void onDrop();
}
