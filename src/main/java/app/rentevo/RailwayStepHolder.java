/*
 * Shows one railway leg of a route in a step row. The constructor caches the row's views. bindStep
 * picks either a walking-entrance header or a transfer description, then fills in line name,
 * destination, duration, stop names and a colored line badge. Every value shown comes from
 * prevStep; nextStep is only passed to describeTransfer.
 */
package app.rentevo;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.RenteVoInfo;
import com.fenvolin.ralnoto.model.SubwayLine;
import com.fenvolin.common.extension.ViewExtensionKt;

import app.ralnoto.adapter.RenteVoStepAdapter;

import app.busline.BusRoutePlanner;

public final class RailwayStepHolder extends RenteVoStepAdapter.StepViewHolder {

  public LinearLayout entranceContainer;
  public View entrancePoint;
  public TextView entranceName;

  public View transferView;
  public TextView toText;
  public TextView transferDesc;

  public View lineView;
  public TextView departureName;
  public LinearLayout lineInfo;
  public ImageView lineIcon;
  public TextView lineContent;
  public View bottomBg;
  public TextView lineEndStop;
  public TextView timeDesc;
  public TextView arrivalName;
  public ImageView departureIcon;
  public ImageView arrivalIcon;

  /**
   * Each field is cast from findViewById. A missing id yields null, and a view of another type
   * makes the cast throw ClassCastException.
   */
  public RailwayStepHolder(View itemView) {
    super(itemView);

    View entrance = itemView.findViewById(R.id.ll_entrance);
    this.entranceContainer = (LinearLayout) entrance;

    View p = itemView.findViewById(R.id.v_entrance_point);
    this.entrancePoint = p;

    View name = itemView.findViewById(R.id.tv_entrance_name);
    this.entranceName = (TextView) name;

    View trans = itemView.findViewById(R.id.trans_view);
    this.transferView = trans;

    View to = itemView.findViewById(R.id.tv_to);
    this.toText = (TextView) to;

    // transferDesc is looked up inside transferView, not itemView, so tv_trans_desc must sit under
    // trans_view in the layout.
    View transDesc = transferView.findViewById(R.id.tv_trans_desc);
    this.transferDesc = (TextView) transDesc;

    View lineV = itemView.findViewById(R.id.v_line);
    this.lineView = lineV;

    View depName = itemView.findViewById(R.id.tv_depname);
    this.departureName = (TextView) depName;

    View lineInfoView = itemView.findViewById(R.id.ll_line_info);
    this.lineInfo = (LinearLayout) lineInfoView;

    View lineIconView = itemView.findViewById(R.id.iv_line);
    this.lineIcon = (ImageView) lineIconView;

    View lineContentView = itemView.findViewById(R.id.tv_line_content);
    this.lineContent = (TextView) lineContentView;

    View bottomBgView = itemView.findViewById(R.id.v_bottom_bg);
    this.bottomBg = bottomBgView;

    View lineEndView = itemView.findViewById(R.id.tv_line_end_stop);
    this.lineEndStop = (TextView) lineEndView;

    View timeDescView = itemView.findViewById(R.id.tv_time_desc);
    this.timeDesc = (TextView) timeDescView;

    View arrName = itemView.findViewById(R.id.tv_arrname);
    this.arrivalName = (TextView) arrName;

    View depIcon = itemView.findViewById(R.id.iv_dep);
    this.departureIcon = (ImageView) depIcon;

    View arrIcon = itemView.findViewById(R.id.iv_arr);
    this.arrivalIcon = (ImageView) arrIcon;
  }

  @Override
  public void bindStep(RenteVoInfo.RenteVoStepInfo prevStep, RenteVoInfo.RenteVoStepInfo nextStep, int pos, int size) {
    RouteBusWalkItem walkItem = null;
    if (prevStep != null) {
      walkItem = prevStep.getWalk();
    }
    // On the first step, the header and entrance row show only when a walk segment exists. Other
    // steps always show the transfer description from prevStep to nextStep and hide the entrance
    // row.
    if (prevStep != null && prevStep.isFirst()) {
      transferView.setVisibility(walkItem != null ? View.VISIBLE : View.GONE);
      this.entranceContainer.setVisibility(walkItem != null ? View.VISIBLE : View.GONE);
      this.transferDesc.setText(BusRoutePlanner.instance.describeWalk(walkItem));
    } else {
      transferView.setVisibility(View.VISIBLE);
      String desc = BusRoutePlanner.instance.describeTransfer(prevStep, nextStep);
      transferDesc.setText(desc);
      this.entranceContainer.setVisibility(View.GONE);
    }

    //入口文案
    this.entranceName.setText(getStartName());

    //公交行程信息
    BusStep originalData = prevStep != null ? prevStep.getOriginalData() : null;
    // checkNotNull throws when prevStep or its original data is null, so this row needs a step
    // carrying BusStep data.
    kotlin.jvm.internal.Intrinsics.checkNotNull(originalData);
    RouteRailwayItem rail = originalData.getRailway();
    String duration = rail.getTime();
    lineIcon.setImageResource(R.drawable.icon_railway_gray);
    kotlin.jvm.internal.Intrinsics.checkNotNull(duration);
    this.timeDesc.setText(BusRoutePlanner.instance.formatDurationText(duration));
    String lineName = rail.getName();
    kotlin.jvm.internal.Intrinsics.checkNotNull(lineName);
    // The line name is cut at its first parenthesis, so "G12(A-B)" becomes "G12".
    if (lineName.contains("(")) {
      kotlin.jvm.internal.Intrinsics.checkNotNull(lineName);
      lineName = lineName.substring(0, lineName.indexOf("("));
    }
    lineContent.setText(lineName);
    this.lineEndStop.setText(BusRoutePlanner.instance.parseRailwayDestination(rail));
    RailwayStationItem departureStop = rail.getDeparturestop();
    RailwayStationItem arrivalStop = rail.getArrivalstop();
    // A missing departure or arrival stop shows as an empty string.
    this.departureName.setText(departureStop != null ? departureStop.getName() : "");
    this.arrivalName.setText(arrivalStop != null ? arrivalStop.getName() : "");

    // prevStep is already known to be non-null here, because originalData was read from it and
    // checked above.
    kotlin.jvm.internal.Intrinsics.checkNotNull(prevStep);
    String stepName = prevStep.getStepName();
    SubwayLine matchSubLine = null;
    if (stepName != null) {
      matchSubLine = SubwayLine.Companion.matchSubLine(stepName);
    }
    // A null stepName leaves matchSubLine null and throws here; a null match result throws the
    // same way.
    kotlin.jvm.internal.Intrinsics.checkNotNull(matchSubLine);
    // The badge background and text share the matched line color. Background alpha 25 out of 255
    // gives a faint tint behind full-color text.
    ViewExtensionKt.radiusBg(toText, matchSubLine.getColor(), 11);
    toText.getBackground().setAlpha(25);
    toText.setTextColor(Color.parseColor(matchSubLine.getColor()));
  }
}
