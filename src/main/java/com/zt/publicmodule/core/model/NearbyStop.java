/*
 * Nearby-stop record holding the stop's identity, distance, nearest flag and position, plus two
 * growable lists. One list holds the lines serving the stop, each with a positive and a negative
 * direction, and the other holds favourite lines with short JSON keys. Callers fill it with
 * addLines and addFavorites and read the same lists back through getLineList and getFavorites. A
 * missing stop count and a constructor-default favourite distance both resolve to -3, which
 * BusStationDetailLine.getInternalStationsParams shows as real-time data not yet available.
 */
package com.zt.publicmodule.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近站点model
 */

public class NearbyStop {

    private String stopId;
    private String stopName;
    private int distance;
    private boolean nearest;
    private double longitude;
    private double latitude;

    /**
     * Both lists start empty, so the add methods work right after construction. The getters return
     * these same list objects, so a caller's edits change this stop.
     */
    private List<Line> lineList = new ArrayList<>();
    private List<Favorite> favorites = new ArrayList<>();

    /**
     * Line and Favorite are non-static inner classes, so creating one in Java code needs an
     * enclosing NearbyStop, as in stop.new Line().
     */
    public class Line {

        private String lineName;
        private String negativeEndStationName;
        private String negativeLineId;
        private String negativeNextStationName;
        /**
         * The stop counts are boxed Integers, so an absent value stays null instead of 0. The
         * getters turn null into -3, while a real 0 is returned as 0.
         */
        private Integer negativeStopsFromCurrentStation;
        private String positiveEndStationName;
        private String positiveLineId;
        private String positiveNextStationName;
        private Integer positiveStopsFromCurrentStation;
        public Line() {
        }

        public String getLineName() {
            return lineName;
        }

        public String getNegativeEndStationName() {
            return negativeEndStationName;
        }

        public String getNegativeLineId() {
            return negativeLineId;
        }

        public String getNegativeNextStationName() {
            return negativeNextStationName;
        }

        public int getNegativeStopsFromCurrentStation() {
            return negativeStopsFromCurrentStation == null ? -3 : negativeStopsFromCurrentStation;
        }

        public String getPositiveEndStationName() {
            return positiveEndStationName;
        }

        public String getPositiveLineId() {
            return positiveLineId;
        }

        public String getPositiveNextStationName() {
            return positiveNextStationName;
        }

        public int getPositiveStopsFromCurrentStation() {
            return positiveStopsFromCurrentStation == null ? -3 : positiveStopsFromCurrentStation;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setNegativeEndStationName(String negativeEndStationName) {
            this.negativeEndStationName = negativeEndStationName;
        }

        public void setNegativeLineId(String negativeLineId) {
            this.negativeLineId = negativeLineId;
        }

        public void setNegativeNextStationName(String negativeNextStationName) {
            this.negativeNextStationName = negativeNextStationName;
        }

        /**
         * The setter takes an int, so it can never store null; a count reports -3 only while the
         * field has not been assigned.
         */
        public void setNegativeStopsFromCurrentStation(int negativeStopsFromCurrentStation) {
            this.negativeStopsFromCurrentStation = negativeStopsFromCurrentStation;
        }

        public void setPositiveEndStationName(String positiveEndStationName) {
            this.positiveEndStationName = positiveEndStationName;
        }

        public void setPositiveLineId(String positiveLineId) {
            this.positiveLineId = positiveLineId;
        }

        public void setPositiveNextStationName(String positiveNextStationName) {
            this.positiveNextStationName = positiveNextStationName;
        }

        public void setPositiveStopsFromCurrentStation(int positiveStopsFromCurrentStation) {
            this.positiveStopsFromCurrentStation = positiveStopsFromCurrentStation;
        }
    }

    public class Favorite {

        /**
         * Gson reads and writes these fields under the short keys n, i, ns and b rather than their
         * field names.
         */
        @Expose @SerializedName("n")
        private String lineName;
        @Expose @SerializedName("i")
        private String lineId;
        @Expose @SerializedName("ns")
        private String nextStopName;
        /**
         * A Favorite built through its constructor starts with distance -3, matching the
         * no-real-time code a Line reports for a missing stop count.
         */
        @Expose @SerializedName("b")
        private int distance = -3;
        /**
         * order carries no Gson annotations, unlike the four fields above.
         */
        private int order;

        public Favorite() {
        }

        public int getDistance() {
            return distance;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public String getNextStopName() {
            return nextStopName;
        }

        public int getOrder() {
            return order;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setNextStopName(String nextStopName) {
            this.nextStopName = nextStopName;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    public NearbyStop() {
    }

    public void addFavorites(Favorite favorite) {
        favorites.add(favorite);
    }

    public void addLines(Line line) {
        lineList.add(line);
    }

    public int getDistance() {
        return distance;
    }

    public List<Favorite> getFavorites() {
        return favorites;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<Line> getLineList() {
        return lineList;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStopId() {
        return stopId;
    }

    public String getStopName() {
        return stopName;
    }

    public boolean isNearest() {
        return nearest;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setNearest(boolean nearest) {
        this.nearest = nearest;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }
}
