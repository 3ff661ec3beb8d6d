// Stand-in for the AMap search SDK (not the real SDK): the engine behind the stand-in's PoiSearch,
// GeocodeSearch, RouteSearch and BusLineSearch. It answers from a small local data set instead of the
// map maker's server: the JSON file named by the system property "amap.search.data", by default
// stubs/data/ralnoto.json (relative to the working directory), keys "ralnotoMapPlaces" (id, name,
// address, type, district, lat, lng), "ralnotoMapStations" (id, name, lat, lng) and "ralnotoMapLines"
// (id, backId, name, type, price, firstBus/lastBus "HH:mm", stations: station ids in order; each
// line runs both ways).
// Results are computed (distances, walks, rides with at most one transfer) and handed to the listener
// on the main thread, as the real SDK does.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.Doorway;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInSearch {
    public static final String DATA_PROPERTY = "amap.search.data";
    /** Farthest walk to or from a stop, in metres. */
    static final double MAX_WALK = 1500;
    /** Farthest walk between two stops to change lines. */
    static final double MAX_TRANSFER_WALK = 300;
    static final double WALK_SPEED = 1.2;
    static final double BUS_SPEED = 6;
    static final double SUBWAY_SPEED = 10;
    static final int SECONDS_PER_STOP = 30;
    static final int MAX_PATHS = 5;

    private static StandInSearch instance;

    static final class Place {
        String id, name, address, type, district;
        LatLonPoint point;
    }

    static final class Station {
        String id, name;
        LatLonPoint point;
    }

    /** One direction of a line. */
    static final class Line {
        String id, name, shortName, type, firstBus, lastBus;
        float price;
        List<Station> stations = new ArrayList<>();

        boolean isSubway() { return type.contains("地铁"); }
    }

    final List<Place> places = new ArrayList<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final List<Line> lines = new ArrayList<>();

    public static synchronized StandInSearch get() throws AMapException {
        if (instance == null) {
            File file = new File(System.getProperty(DATA_PROPERTY, "stubs/data/ralnoto.json"));
            try {
                instance = new StandInSearch(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new AMapException("map data unreadable: " + file, AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
            }
        }
        return instance;
    }

    StandInSearch(JSONObject data) throws Exception {
        JSONArray ps = data.getJSONArray("ralnotoMapPlaces");
        for (int i = 0; i < ps.length(); i++) {
            JSONObject o = ps.getJSONObject(i);
            Place p = new Place();
            p.id = o.getString("id");
            p.name = o.getString("name");
            p.address = o.optString("address");
            p.type = o.optString("type");
            p.district = o.optString("district");
            p.point = new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"));
            places.add(p);
        }
        JSONArray ss = data.getJSONArray("ralnotoMapStations");
        for (int i = 0; i < ss.length(); i++) {
            JSONObject o = ss.getJSONObject(i);
            Station s = new Station();
            s.id = o.getString("id");
            s.name = o.getString("name");
            s.point = new LatLonPoint(o.getDouble("lat"), o.getDouble("lng"));
            stations.put(s.id, s);
        }
        JSONArray ls = data.getJSONArray("ralnotoMapLines");
        for (int i = 0; i < ls.length(); i++) {
            JSONObject o = ls.getJSONObject(i);
            Line forward = new Line();
            Line back = new Line();
            forward.id = o.getString("id");
            back.id = o.getString("backId");
            forward.shortName = back.shortName = o.getString("name");
            forward.type = back.type = o.getString("type");
            forward.price = back.price = (float) o.getDouble("price");
            forward.firstBus = back.firstBus = o.optString("firstBus", null);
            forward.lastBus = back.lastBus = o.optString("lastBus", null);
            JSONArray ids = o.getJSONArray("stations");
            for (int k = 0; k < ids.length(); k++) {
                Station s = stations.get(ids.getString(k));
                if (s == null) throw new IllegalArgumentException("unknown station " + ids.getString(k));
                forward.stations.add(s);
                back.stations.add(0, s);
            }
            for (Line l : new Line[]{forward, back}) {
                l.name = l.shortName + "(" + l.stations.get(0).name + "--" + l.stations.get(l.stations.size() - 1).name + ")";
                lines.add(l);
            }
        }
    }

    /** Hands a result to the listener on the main thread. */
    public static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    // ---- places ----

    /**
     * Places whose name or address holds the keyword (all when it is empty), of one of the "|"-separated
     * types when types is not empty; with a centre, only those within radius, nearest first, with their
     * distance set. Stops count as places of type "交通设施服务;公交车站".
     */
    public List<PoiItem> findPlaces(String keyword, String types, LatLonPoint center, int radius) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        List<PoiItem> found = new ArrayList<>();
        for (Place p : places) {
            if (matches(key, types, p.name, p.address, p.type)) {
                PoiItem item = new PoiItem(p.id, p.point.copy(), p.name, p.address);
                item.setTypeDes(p.type);
                item.setAdName(p.district);
                found.add(item);
            }
        }
        for (Station s : stations.values()) {
            String type = "交通设施服务;公交车站";
            if (matches(key, types, s.name, "", type)) {
                PoiItem item = new PoiItem(s.id, s.point.copy(), s.name + "(公交站)", linesAt(s));
                item.setTypeDes(type);
                found.add(item);
            }
        }
        if (center != null) {
            List<PoiItem> near = new ArrayList<>();
            for (PoiItem item : found) {
                int d = (int) Math.round(distance(center, item.getLatLonPoint()));
                if (d <= radius) {
                    item.setDistance(d);
                    near.add(item);
                }
            }
            near.sort(Comparator.comparingInt(PoiItem::getDistance));
            return near;
        }
        return found;
    }

    private static boolean matches(String key, String types, String name, String address, String type) {
        if (!key.isEmpty() && !name.toLowerCase().contains(key) && !address.toLowerCase().contains(key)) {
            return false;
        }
        if (types == null || types.isEmpty()) return true;
        for (String t : types.split("\\|")) {
            if (!t.isEmpty() && type.contains(t)) return true;
        }
        return false;
    }

    /** The names of the lines that stop at a station, "1路;2路". */
    private String linesAt(Station s) {
        List<String> names = new ArrayList<>();
        for (Line l : lines) {
            if (l.stations.contains(s) && !names.contains(l.shortName)) names.add(l.shortName);
        }
        return String.join(";", names);
    }

    // ---- bus lines ----

    /** The line direction with this id, or both directions of each line named so ("1" finds "1路"). */
    public List<BusLineItem> findLines(String key, boolean byId) {
        List<BusLineItem> found = new ArrayList<>();
        for (Line l : lines) {
            if (byId ? l.id.equals(key) : l.shortName.equals(key) || l.shortName.equals(key + "路")) {
                BusLineItem item = new BusLineItem();
                fillLine(item, l, 0, l.stations.size() - 1);
                item.setBusStations(stationItems(l.stations));
                found.add(item);
            }
        }
        return found;
    }

    private void fillLine(BusLineItem item, Line l, int from, int to) {
        item.setBusLineId(l.id);
        item.setBusLineName(l.name);
        item.setBusLineType(l.type);
        item.setOriginatingStation(l.stations.get(0).name);
        item.setTerminalStation(l.stations.get(l.stations.size() - 1).name);
        List<LatLonPoint> points = new ArrayList<>();
        double d = 0;
        for (int k = from; k <= to; k++) {
            points.add(l.stations.get(k).point.copy());
            if (k > from) d += distance(l.stations.get(k - 1).point, l.stations.get(k).point);
        }
        item.setDirectionsCoordinates(points);
        item.setDistance((float) d);
        item.setFirstBusTime(today(l.firstBus));
        item.setLastBusTime(today(l.lastBus));
    }

    /** "HH:mm" as a time of today, null for null. */
    private static java.util.Date today(String hhmm) {
        if (hhmm == null) return null;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(java.util.Calendar.MINUTE, Integer.parseInt(hhmm.substring(3, 5)));
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static List<BusStationItem> stationItems(List<Station> list) {
        List<BusStationItem> items = new ArrayList<>();
        for (Station s : list) items.add(stationItem(s));
        return items;
    }

    private static BusStationItem stationItem(Station s) {
        BusStationItem item = new BusStationItem();
        item.setBusStationId(s.id);
        item.setBusStationName(s.name);
        item.setLatLonPoint(s.point.copy());
        return item;
    }

    // ---- routes ----

    /** A ride on one line from stop index from to stop index to. */
    static final class Ride {
        final Line line;
        final int from, to;

        Ride(Line line, int from, int to) {
            this.line = line;
            this.from = from;
            this.to = to;
        }

        Station board() { return line.stations.get(from); }

        Station alight() { return line.stations.get(to); }
    }

    /** The straight walk between two points, null when they are the same point. */
    public static RouteBusWalkItem walk(LatLonPoint from, LatLonPoint to) {
        double d = distance(from, to);
        if (d < 1) return null;
        RouteBusWalkItem walk = new RouteBusWalkItem();
        walk.setOrigin(from.copy());
        walk.setDestination(to.copy());
        walk.setDistance((float) d);
        walk.setDuration(Math.round(d / WALK_SPEED));
        WalkStep step = new WalkStep();
        step.setInstruction("步行" + Math.round(d) + "米");
        step.setDistance((float) d);
        step.setDuration((float) (d / WALK_SPEED));
        List<LatLonPoint> line = new ArrayList<>();
        line.add(from.copy());
        line.add(to.copy());
        step.setPolyline(line);
        List<WalkStep> steps = new ArrayList<>();
        steps.add(step);
        walk.setSteps(steps);
        return walk;
    }

    /**
     * Bus paths from one point to another with at most one transfer. Mode 2 puts fewer transfers first,
     * 3 less walking, 5 leaves out the subway; every other mode sorts by duration.
     */
    public List<BusPath> busPaths(LatLonPoint from, LatLonPoint to, int mode) {
        List<List<Ride>> plans = new ArrayList<>();
        for (Line a : lines) {
            if (mode == 5 && a.isSubway()) continue;
            for (int i = 0; i < a.stations.size(); i++) {
                if (distance(from, a.stations.get(i).point) > MAX_WALK) continue;
                for (int k = i + 1; k < a.stations.size(); k++) {
                    Station s = a.stations.get(k);
                    if (distance(s.point, to) <= MAX_WALK) {
                        plans.add(List.of(new Ride(a, i, k)));
                    }
                    for (Line b : lines) {
                        if (b.shortName.equals(a.shortName) || mode == 5 && b.isSubway()) continue;
                        for (int m = 0; m < b.stations.size(); m++) {
                            if (distance(s.point, b.stations.get(m).point) > MAX_TRANSFER_WALK) continue;
                            for (int j = m + 1; j < b.stations.size(); j++) {
                                if (distance(b.stations.get(j).point, to) <= MAX_WALK) {
                                    plans.add(List.of(new Ride(a, i, k), new Ride(b, m, j)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // keeps the best plan for each sequence of lines
        Map<String, BusPath> best = new LinkedHashMap<>();
        Map<String, Integer> rides = new LinkedHashMap<>();
        for (List<Ride> plan : plans) {
            BusPath path = toPath(from, to, plan);
            StringBuilder key = new StringBuilder();
            for (Ride r : plan) key.append(r.line.id).append('>');
            BusPath old = best.get(key.toString());
            if (old == null || path.getDuration() < old.getDuration()) {
                best.put(key.toString(), path);
                rides.put(key.toString(), plan.size());
            }
        }
        // a transfer plan that starts or ends with the same line as a direct plan is dropped
        List<String> keys = new ArrayList<>(best.keySet());
        for (String k : keys) {
            if (rides.get(k) == 1) continue;
            String first = k.substring(0, k.indexOf('>') + 1);
            String second = k.substring(k.indexOf('>') + 1);
            if (best.containsKey(first) || best.containsKey(second)) best.remove(k);
        }
        List<String> order = new ArrayList<>(best.keySet());
        Comparator<String> byDuration = Comparator.comparingLong(k -> best.get(k).getDuration());
        if (mode == 2) {
            order.sort(Comparator.<String>comparingInt(rides::get).thenComparing(byDuration));
        } else if (mode == 3) {
            order.sort(Comparator.<String>comparingDouble(k -> best.get(k).getWalkDistance()).thenComparing(byDuration));
        } else {
            order.sort(byDuration);
        }
        List<BusPath> paths = new ArrayList<>();
        for (int i = 0; i < order.size() && i < MAX_PATHS; i++) paths.add(best.get(order.get(i)));
        return paths;
    }

    private BusPath toPath(LatLonPoint from, LatLonPoint to, List<Ride> plan) {
        BusPath path = new BusPath();
        List<BusStep> steps = new ArrayList<>();
        LatLonPoint here = from;
        double walked = 0, rode = 0, seconds = 0;
        float cost = 0;
        for (Ride ride : plan) {
            BusStep step = new BusStep();
            step.setWalk(walk(here, ride.board().point));
            RouteBusLineItem item = new RouteBusLineItem();
            fillLine(item, ride.line, ride.from, ride.to);
            item.setPolyline(item.getDirectionsCoordinates());
            item.setDepartureBusStation(stationItem(ride.board()));
            item.setArrivalBusStation(stationItem(ride.alight()));
            item.setPassStations(stationItems(ride.line.stations.subList(ride.from + 1, ride.to)));
            double speed = ride.line.isSubway() ? SUBWAY_SPEED : BUS_SPEED;
            item.setDuration((float) (item.getDistance() / speed + SECONDS_PER_STOP * (ride.to - ride.from)));
            List<RouteBusLineItem> busLines = new ArrayList<>();
            busLines.add(item);
            step.setBusLines(busLines);
            if (ride.line.isSubway()) {
                step.setEntrance(new Doorway(ride.board().name + "A口", ride.board().point.copy()));
                step.setExit(new Doorway(ride.alight().name + "B口", ride.alight().point.copy()));
            }
            if (step.getWalk() != null) {
                walked += step.getWalk().getDistance();
                seconds += step.getWalk().getDuration();
            }
            rode += item.getDistance();
            seconds += item.getDuration();
            cost += ride.line.price;
            steps.add(step);
            here = ride.alight().point;
        }
        BusStep last = new BusStep();
        last.setWalk(walk(here, to));
        if (last.getWalk() != null) {
            walked += last.getWalk().getDistance();
            seconds += last.getWalk().getDuration();
        }
        steps.add(last);
        path.setSteps(steps);
        path.setWalkDistance((float) walked);
        path.setBusDistance((float) rode);
        path.setDistance((float) (walked + rode));
        path.setDuration(Math.round(seconds));
        path.setCost(cost);
        return path;
    }

    /** The nearest place within radius of a point, or null. */
    public PoiItem nearestPlace(LatLonPoint point, float radius) {
        List<PoiItem> near = findPlaces("", "", point, (int) radius);
        return near.isEmpty() ? null : near.get(0);
    }
}
