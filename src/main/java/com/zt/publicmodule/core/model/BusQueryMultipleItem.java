/*
 * Fixed integer item-type codes 1 to 13 for query-page list rows; implementers such as BusStop
 * return one of them from getItemType, in its case 2 or 5.
 */
package com.zt.publicmodule.core.model;

import com.zt.publicmodule.core.widget.recycleview.MultipleItem;

/**
 * 功能: 查询页数据model的item类型
 */

public interface BusQueryMultipleItem extends MultipleItem {
    int BUS_LINE = 1;
    int BUS_STATION = 2;
    int POI = 3;
    int LAST_BUS_LINE = 4;
    int LAST_BUS_STATION = 5;
    int LAST_POI = 6;
    int LABEL = 7;
    int SHOW_ALL = 8;
    int CLEAR_HISTORY = 9;
    int HISTORY_BUS_LINE = 10;
    int HISTORY_BUS_STATION = 11;
    int HISTORY_POI = 12;
    int LAST_DIVIDER = 13;
}
