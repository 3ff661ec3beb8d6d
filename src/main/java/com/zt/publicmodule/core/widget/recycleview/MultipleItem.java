package com.zt.publicmodule.core.widget.recycleview;

/**
 * 多类型列表项接口 .
 */
public interface MultipleItem {
    /**
     * 返回该item的type
     *
     * @return item的type
     */
    int getItemType();
}
