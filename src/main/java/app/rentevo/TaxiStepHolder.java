/*
 * Shows one taxi leg in a step row. The constructor caches the row's views. bindStep shows the
 * walking-entrance or transfer header in the same way as the railway holder, then fills pickup
 * name, duration and drop-off name from the step's TaxiItem.
 */
package app.rentevo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.TaxiItem;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.RenteVoInfo;

import app.ralnoto.adapter.RenteVoStepAdapter;
import app.busline.BusRoutePlanner;
import app.busline.TimeFormatter;

public final class TaxiStepHolder
    extends RenteVoStepAdapter.StepViewHolder {

  public LinearLayout entranceContainer;
  public View entrancePoint;
  public TextView entranceName;
  public View transferView;
  public TextView transferDesc;

  public View lineView;
  public TextView taxiDepName;
  public TextView timeDesc;
  public TextView arrivalName;
  public ImageView departureIcon;
  public ImageView arrivalIcon;


  public TaxiStepHolder(View itemView) {
    super(itemView);

    View entrance = itemView.findViewById(R.id.ll_entrance);
    this.entranceContainer = (LinearLayout) entrance;

    View p = itemView.findViewById(R.id.v_entrance_point);
    this.entrancePoint = p;

    View name = itemView.findViewById(R.id.tv_entrance_name);
    this.entranceName = (TextView) name;

    View trans = itemView.findViewById(R.id.trans_view);
    this.transferView = trans;

    // transferDesc is found inside transferView, so tv_trans_desc must be a child of trans_view in
    // the layout.
    View transDesc = transferView.findViewById(R.id.tv_trans_desc);
    this.transferDesc = (TextView) transDesc;

    View lineV = itemView.findViewById(R.id.v_line);
    this.lineView = lineV;

    View depName = itemView.findViewById(R.id.tv_depname);
    this.taxiDepName = (TextView) depName;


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
    // On the first step, the header and entrance row appear only if a walk exists. Other steps
    // always show transfer text and hide the entrance row.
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
    // checkNotNull throws if prevStep or its original data is null, so a taxi row needs BusStep
    // data.
    kotlin.jvm.internal.Intrinsics.checkNotNull(originalData);
    TaxiItem taxi = originalData.getTaxi();
    // When there is no taxi item, the pickup, duration and drop-off views keep whatever text they
    // already had.
    if (taxi != null) {
      // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to "上车".
      this.taxiDepName.setText(TextUtils.isEmpty(taxi.getmSname()) ? "上车" : taxi.getmSname());
      this.timeDesc.setText(TimeFormatter.instance.formatDuration((long) taxi.getDuration()));
      // The drop-off label uses the taxi's end name if it is non-empty. Otherwise it uses
      // getEndName() on the last step and "下车" on any other step.
      this.arrivalName.setText(TextUtils.isEmpty(taxi.getmTname()) ? (prevStep.isLast() ? getEndName() : "下车") : taxi.getmTname());
    }
  }
}
