/*
 * Draws a transit path on a map as polylines and markers. The constructor stores the path, the
 * route's start and end points and the map. drawRoute then walks the steps. For each step and its
 * successor it first adds connector lines where one mode meets the next. It then draws that step's
 * own walk, bus, railway or taxi segment and finally zooms to fit. lastLatLng is the one piece of
 * state shared between steps: addWalkSteps writes it and drawRoute reads it.
 */
package app.map.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.busline.BusRoutePlanner;
import app.busline.MapHelper;

/**
 * 公交路线图层类。
 */
public final class BusRouteOverlay extends RouteOverlay {

  /**
   * This is the path that drawRoute draws. A non-null argument to drawRoute replaces it.
   */
  public BusPath busPath;
  /**
   * Holds the last point of the most recent walk polyline drawn, and stays null until a walk step
   * has been drawn.
   */
  public LatLng lastLatLng;

  /**
   * 通过此构造函数创建公交路线图层。
   *
   * @param context 上下文。
   * @param amap    地图。
   * @param busPath 公交路线。
   */
  public BusRouteOverlay(Context context, AMap amap, BusPath busPath, LatLonPoint start, LatLonPoint end) {
    // The start and end points are converted from LatLonPoint through MapHelper before they are
    // stored in the parent overlay.
    super(context);
    this.busPath = busPath;
    setStartPoint(MapHelper.instance.toLatLng(start));
    setEndPoint(MapHelper.instance.toLatLng(end));
    setMap(amap);
  }

  /**
   * 添加公交路线到地图中。
   */
  public void drawRoute(BusPath busPath) {
    // With a null argument the path given to the constructor, or the one from an earlier call, is
    // drawn.
    if (busPath != null) {
      this.busPath = busPath;
    }
    // Any throwable, such as an index error on an empty polyline, stops the remaining steps and
    // zoomToSpan. It is then only printed.
    try {
      List<BusStep> busStepList = this.busPath.getSteps();
      for (int i = 0; i < busStepList.size(); i++) {
        BusStep step = busStepList.get(i);
        // Connectors need a successor, so the last step adds none here.
        if (i < busStepList.size() - 1) {
          BusStep busStep = busStepList.get(i + 1);
          // Connects the end of this step's own walk to the start of its bus line.
          if (step.getWalk() != null && step.getWalk().getSteps().size() > 0 && step.getBusLine() != null) {
            addWalkToBusLine(step);
          }
          if (step.getBusLine() != null && busStep.getWalk() != null && busStep.getWalk().getSteps().size() > 0) {
            addBusToWalkLine(step, busStep);
          }
          // Draws a solid line when the two bus lines' endpoints differ in any way.
          if (step.getBusLine() != null && busStep.getWalk() == null && busStep.getBusLine() != null) {
            addBusTransferLine(step, busStep);
          }
          // Runs under the same condition as the call above. addBusGapLine applies its own
          // threshold test.
          if (step.getBusLine() != null && busStep.getWalk() == null && busStep.getBusLine() != null) {
            addBusGapLine(step, busStep);
          }
          if (step.getBusLine() != null && busStep.getRailway() != null) {
            addBusToRailwayLine(step, busStep);
          }
          // Joins this railway's arrival stop to the next step's walk start.
          if (busStep.getWalk() != null && busStep.getWalk().getSteps().size() > 0 && step.getRailway() != null) {
            addWalkToRailwayLine(step, busStep);
          }
          if (busStep.getRailway() != null && step.getRailway() != null) {
            addRailwayTransferLine(step, busStep);
          }
          if (step.getRailway() != null && busStep.getTaxi() != null) {
            addRailwayToTaxiLine(step, busStep);
          }
        }
        // A step with no walk, bus, railway or taxi gets a dotted line to the route end, starting
        // from the last walk point. It gets nothing if no walk has been drawn yet.
        if (step.getWalk() != null && step.getWalk().getSteps().size() > 0) {
          addWalkSteps(step);
        } else if (lastLatLng != null && step.getBusLine() == null && step.getRailway() == null && step.getTaxi() == null) {
          // Uses lastLatLng from an earlier walk step, and is skipped while none has been drawn.
          addDottedLine(lastLatLng, getEndLatLng());
        }
        if (step.getBusLine() != null) {
          RouteBusLineItem busLineItem = step.getBusLine();
          drawBusLine(busLineItem);
          addBusStationMarkers(busLineItem);
          // When the path ends on a bus, a dotted line runs from its last polyline point to the
          // route's end point.
          if (i == busStepList.size() - 1) {
            addDottedLine(MapHelper.instance.toLatLng(getBusLineEnd(step)), getEndLatLng());
          }
        }
        if (step.getRailway() != null) {
          addRailwayLine(step.getRailway());
          addRailwayMarkers(step.getRailway());
          if (i == busStepList.size() - 1) {
            addDottedLine(MapHelper.instance.toLatLng(step.getRailway().getArrivalstop().getLocation()), getEndLatLng());
          }
        }
        if (step.getTaxi() != null) {
          addTaxiLine(step.getTaxi());
        }
      }
      // Called only after every step is drawn, so the view fits all overlays added above.
      zoomToSpan();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Converts both points and uses the LatLng version below.
   */
  public void addDottedLine(LatLonPoint start, LatLonPoint end) {
    addDottedLine(MapHelper.instance.toLatLng(start), MapHelper.instance.toLatLng(end));
  }

  /**
   * Dotted lines use the walk colour and the shared line width, which marks them as connections
   * rather than ride segments.
   */
  public void addDottedLine(LatLng start, LatLng end) {
    PolylineOptions options = new PolylineOptions()
            .add(start, end)
            .width(getLineWidth())
            .color(getWalkColor())
            .setDottedLine(true);
    addOverlay(options);
  }

  /**
   * Draws each walk sub-step as a textured line. A gap between one sub-step's last point and the
   * next one's first point is bridged with a dotted line. An empty polyline throws an index error
   * here, which drawRoute catches.
   */
  public void addWalkSteps(BusStep step) {
    List<WalkStep> walkStepList = step.getWalk().getSteps();
    for (int i = 0; i < walkStepList.size(); i++) {
      WalkStep walkStep = walkStepList.get(i);
      List<LatLng> listPolyline = MapHelper.instance.toLatLngList(walkStep.getPolyline());
      // This is updated before drawing, so after the loop it holds the end of the final sub-step.
      lastLatLng = listPolyline.get(listPolyline.size() - 1);
      addTexturedPolyline(listPolyline);
      if (i < walkStepList.size() - 1) {
        LatLng currentLatLng = listPolyline.get(listPolyline.size() - 1);
        LatLng nextLatLng = MapHelper.instance.toLatLng(walkStepList.get(i + 1).getPolyline().get(0));
        if (!currentLatLng.equals(nextLatLng)) {
          addDottedLine(currentLatLng, nextLatLng);
        }
      }
    }
  }

  /**
   * The width is fixed at 70 rather than taken from getLineWidth().
   */
  public void addTexturedPolyline(List<LatLng> points) {
    PolylineOptions options = new PolylineOptions()
            .addAll(points)
            .setCustomTexture(getTexture())
            .setUseTexture(true)
            .width(70.0f);
    addOverlay(options);
  }

  /**
   * The dotted line runs from the bus line's last point to the next step's first walk point, and
   * is skipped when the two are equal.
   */
  public void addBusToWalkLine(BusStep currentStep, BusStep otherStep) {
    LatLonPoint busEnd = getBusLineEnd(currentStep);
    LatLonPoint walkStart = getWalkStart(otherStep);
    if (!busEnd.equals(walkStart)) {
      addDottedLine(busEnd, walkStart);
    }
  }

  /**
   * Unlike the walk connectors, this draws a solid bus-coloured line.
   */
  public void addBusTransferLine(BusStep currentStep, BusStep otherStep) {
    LatLng end = MapHelper.instance.toLatLng(getBusLineEnd(currentStep));
    LatLng start = MapHelper.instance.toLatLng(getBusLineStart(otherStep));
    if (!end.equals(start)) {
      addLine(end, start);
    }
  }

  /**
   * The dotted line runs from the bus line's last point to the next railway's departure stop.
   */
  public void addBusToRailwayLine(BusStep currentStep, BusStep otherStep) {
    LatLonPoint busEnd = getBusLineEnd(currentStep);
    LatLonPoint railwayStart = otherStep.getRailway().getDeparturestop().getLocation();
    if (!busEnd.equals(railwayStart)) {
      addDottedLine(busEnd, railwayStart);
    }
  }

  /**
   * Both points come from the same step: the walk's last point and its bus line's first point.
   */
  public void addWalkToBusLine(BusStep step) {
    LatLonPoint walkEnd = getWalkEnd(step);
    LatLonPoint busStart = getBusLineStart(step);
    if (!walkEnd.equals(busStart)) {
      addDottedLine(walkEnd, busStart);
    }
  }

  /**
   * Objects.equals treats two null locations as equal and a single null as different.
   */
  public void addWalkToRailwayLine(BusStep currentStep, BusStep otherStep) {
    LatLonPoint railwayEnd = currentStep.getRailway().getArrivalstop().getLocation();
    LatLonPoint walkStart = getWalkStart(otherStep);
    if (!Objects.equals(railwayEnd, walkStart)) {
      addDottedLine(railwayEnd, walkStart);
    }
  }

  /**
   * Takes the first point of the first walk sub-step, and throws if either list is empty.
   */
  public LatLonPoint getWalkStart(BusStep step) {
    return step.getWalk().getSteps().get(0).getPolyline().get(0);
  }

  /**
   * Takes the last point of the last walk sub-step's polyline.
   */
  public LatLonPoint getWalkEnd(BusStep step) {
    List<WalkStep> walkSteps = step.getWalk().getSteps();
    return walkSteps.get(walkSteps.size() - 1).getPolyline().get(walkSteps.get(walkSteps.size() - 1).getPolyline().size() - 1);
  }

  /**
   * Draws only when the next start exceeds this end by more than 0.0001 in latitude or longitude.
   * Example: end (30.0000, 120.0000) and start (30.0002, 120.0000) give 0.0002, so a line is
   * drawn. A start at (29.9998, 120.0000) gives -0.0002 and draws none.
   */
  public void addBusGapLine(BusStep currentStep, BusStep otherStep) {
    LatLng end = MapHelper.instance.toLatLng(getBusLineEnd(currentStep));
    LatLng start = MapHelper.instance.toLatLng(getBusLineStart(otherStep));
    if (start.latitude - end.latitude > 0.0001 || start.longitude - end.longitude > 0.0001) {
      addLine(end, start);
    }
  }

  /**
   * A dotted line joins one railway's arrival stop to the next railway's departure stop when they
   * differ.
   */
  public void addRailwayTransferLine(BusStep currentStep, BusStep otherStep) {
    LatLonPoint railwayEnd = currentStep.getRailway().getArrivalstop().getLocation();
    LatLonPoint railwayStart = otherStep.getRailway().getDeparturestop().getLocation();
    if (!Objects.equals(railwayEnd, railwayStart)) {
      addDottedLine(railwayEnd, railwayStart);
    }
  }

  /**
   * A dotted line joins the railway arrival stop to the taxi's origin when they differ.
   */
  public void addRailwayToTaxiLine(BusStep currentStep, BusStep otherStep) {
    LatLonPoint railwayEnd = currentStep.getRailway().getArrivalstop().getLocation();
    LatLonPoint taxiStart = otherStep.getTaxi().getOrigin();
    if (!Objects.equals(railwayEnd, taxiStart)) {
      addDottedLine(railwayEnd, taxiStart);
    }
  }

  /**
   * The width ends as getLineWidth(), since the last width call sets it.
   */
  public void addLine(LatLng from, LatLng to) {
    addOverlay(new PolylineOptions().add(from, to).width(3f).color(getBusColor()).width(getLineWidth()));
  }

  /**
   * The bus line's end is taken as the last point of its polyline, not its arrival station.
   */
  public LatLonPoint getBusLineEnd(BusStep step) {
    return step.getBusLine().getPolyline().get(step.getBusLine().getPolyline().size() - 1);
  }

  /**
   * The bus line's start is taken as the first point of its polyline.
   */
  public LatLonPoint getBusLineStart(BusStep step) {
    return step.getBusLine().getPolyline().get(0);
  }

  /**
   * The station count is the passed-station count plus one. Example: 3 passed stations between A
   * and B gives "(A-->B) 经过4站".
   */
  public String describeBusLine(RouteBusLineItem busLine) {
    return "(" + busLine.getDepartureBusStation().getBusStationName() + "-->" +
            busLine.getArrivalBusStation().getBusStationName() + ") 经过" +
            (busLine.getPassStationNum() + 1) + "站";
  }

  /**
   * BusRoutePlanner decides whether this bus line item is drawn in the railway colour.
   */
  public void drawBusLine(RouteBusLineItem busLineItem) {
    boolean railStation = BusRoutePlanner.instance.isRailLine(busLineItem);
    List<LatLonPoint> listPolyline = busLineItem.getPolyline();
    drawPolyline(listPolyline, railStation);
  }

  /**
   * An empty point list adds no overlay.
   */
  public void drawPolyline(List<? extends LatLonPoint> points, boolean isRailway) {
    if (points.isEmpty()) {
      return;
    }
    PolylineOptions options = new PolylineOptions()
            .width(getLineWidth())
            .color(isRailway ? getRailwayColor() : getBusColor())
            .addAll(MapHelper.instance.toLatLngList(points));
    addOverlay(options);
  }

  /**
   * Both markers share the line name as title and the describeBusLine text as snippet. The start
   * marker goes through addMarker with icon 0 and the end marker through addEndMarker with icon 1.
   */
  public void addBusStationMarkers(RouteBusLineItem busLine) {
    BusStationItem startBusStation = busLine.getDepartureBusStation();
    BusStationItem endBusStation = busLine.getArrivalBusStation();
    LatLng startLatLng = MapHelper.instance.toLatLng(startBusStation.getLatLonPoint());
    LatLng endLatLng = MapHelper.instance.toLatLng(endBusStation.getLatLonPoint());
    String title = busLine.getBusLineName();
    String snippet = describeBusLine(busLine);
    addMarker(new MarkerOptions().position(startLatLng).title(title).snippet(snippet)
            .anchor(0.5f, 0.5f).visible(isVisible()).icon(getBusStationIcon(0)));
    addEndMarker(new MarkerOptions().position(endLatLng).title(title).snippet(snippet)
            .anchor(0.5f, 0.5f).visible(isVisible()).icon(getBusStationIcon(1)));
  }

  /**
   * The line is built from station locations in order (departure, via stops, arrival), so it is a
   * chain of straight segments between stations.
   */
  public void addRailwayLine(RouteRailwayItem railway) {
    List<LatLng> railwayLatLngs = new ArrayList<>();
    List<RailwayStationItem> railwayStations = new ArrayList<>();
    railwayStations.add(railway.getDeparturestop());
    railwayStations.addAll(railway.getViastops());
    railwayStations.add(railway.getArrivalstop());
    for (int i = 0; i < railwayStations.size(); i++) {
      LatLng latLng = MapHelper.instance.toLatLng(railwayStations.get(i).getLocation());
      railwayLatLngs.add(latLng);
    }
    addPolyline(railwayLatLngs);
  }

  /**
   * This uses the railway line colour, which is distinct from the railway colour that drawPolyline
   * uses.
   */
  public void addPolyline(List<LatLng> railwayLatLngs) {
    PolylineOptions options = new PolylineOptions()
            .addAll(railwayLatLngs)
            .color(getRailwayLineColor())
            .width(getLineWidth());
    addOverlay(options);
  }

  /**
   * The taxi ride is a single straight segment from origin to destination.
   */
  public void addTaxiLine(TaxiItem taxi) {
    PolylineOptions options = new PolylineOptions()
            .width(getLineWidth())
            .color(getTaxiColor());
    options.add(MapHelper.instance.toLatLng(taxi.getOrigin()));
    options.add(MapHelper.instance.toLatLng(taxi.getDestination()));
    addOverlay(options);
  }

  /**
   * Titles add 上车 or 下车 to the station names and both snippets are the railway name. Unlike the
   * bus end marker, both markers here go through addMarker.
   */
  public void addRailwayMarkers(RouteRailwayItem railway) {
    LatLng startLatLng = MapHelper.instance.toLatLng(railway.getDeparturestop().getLocation());
    LatLng endLatLng = MapHelper.instance.toLatLng(railway.getArrivalstop().getLocation());
    String startTitle = railway.getDeparturestop().getName() + "上车";
    String startSnippet = railway.getName();
    String endTitle = railway.getArrivalstop().getName() + "下车";
    String endSnippet = railway.getName();
    addMarker(new MarkerOptions().position(startLatLng).title(startTitle).snippet(startSnippet)
            .anchor(0.5f, 0.5f).visible(isVisible()).icon(getRailwayStationIcon(0)));
    addMarker(new MarkerOptions().position(endLatLng).title(endTitle).snippet(endSnippet)
            .anchor(0.5f, 0.5f).visible(isVisible()).icon(getRailwayStationIcon(1)));
  }

  /**
   * Delegates to the inherited computeBounds.
   */
  public LatLngBounds getBounds() {
    return computeBounds();
  }

}
