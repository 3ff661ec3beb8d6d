/*
 * Integer codes for the kinds of rows in a bus query list, 1 through 12, each distinct: lines,
 * stations, POIs, their "last" and history variants, labels, show-all and clear-history. The same
 * values are repeated in the nested `Companion`, so both access paths yield identical numbers.
 */
package com.fenvolin.ralnoto.model;

import com.zt.publicmodule.core.widget.recycleview.MultipleItem;

public interface BusQueryMultipleItem extends MultipleItem {
    public static final int BUS_LINE = 1;
    public static final int BUS_STATION = 2;
    public static final int CLEAR_HISTORY = 9;
    /**
     * Companion holds no state, so this instance and `$$INSTANCE` behave alike.
     */
    public static final Companion Companion = new Companion();
    public static final int HISTORY_BUS_LINE = 10;
    public static final int HISTORY_BUS_STATION = 11;
    public static final int HISTORY_POI = 12;
    public static final int LABEL = 7;
    public static final int LAST_BUS_LINE = 4;
    public static final int LAST_BUS_STATION = 5;
    public static final int LAST_POI = 6;
    public static final int POI = 3;
    public static final int SHOW_ALL = 8;

    /**
     * The values here must change together with the interface fields above, or the two access
     * paths would disagree.
     */
    public static final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public static final int BUS_LINE = 1;
        public static final int BUS_STATION = 2;
        public static final int CLEAR_HISTORY = 9;
        public static final int HISTORY_BUS_LINE = 10;
        public static final int HISTORY_BUS_STATION = 11;
        public static final int HISTORY_POI = 12;
        public static final int LABEL = 7;
        public static final int LAST_BUS_LINE = 4;
        public static final int LAST_BUS_STATION = 5;
        public static final int LAST_POI = 6;
        public static final int POI = 3;
        public static final int SHOW_ALL = 8;

        private Companion() {
        }
    }
}
