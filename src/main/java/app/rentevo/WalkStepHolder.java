/*
 * Shows a walking step. The entrance row appears only on the first step and the exit row only on
 * the last, labeled with the start and end names. The description gives the walk's distance and
 * formatted duration.
 */
package app.rentevo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.route.Path;
import com.fenvolin.ralnoto.R;
import com.fenvolin.ralnoto.model.RenteVoInfo;

import java.util.Arrays;

import app.ralnoto.adapter.RenteVoStepAdapter;
import app.busline.TimeFormatter;

public final class WalkStepHolder
    extends RenteVoStepAdapter.StepViewHolder {

  public LinearLayout entranceContainer;
  public View entrancePoint;
  public TextView entranceName;
  public View transferView;

  public TextView transferDesc;

  public LinearLayout exitContainer;
  public View exitPoint;
  public TextView exitName;

  public WalkStepHolder(View itemView) {
    super(itemView);

    View entrance = itemView.findViewById(R.id.ll_entrance);
    this.entranceContainer = (LinearLayout) entrance;

    View p = itemView.findViewById(R.id.v_entrance_point);
    this.entrancePoint = p;

    View name = itemView.findViewById(R.id.tv_entrance_name);
    this.entranceName = (TextView) name;

    View trans = itemView.findViewById(R.id.trans_view);
    this.transferView = trans;

    // Unlike the other step holders, tv_trans_desc is looked up from itemView rather than from
    // inside trans_view.
    View transDesc = itemView.findViewById(R.id.tv_trans_desc);
    this.transferDesc = (TextView) transDesc;

    //出口
    View exit = itemView.findViewById(R.id.ll_exit);
    this.exitContainer = (LinearLayout) exit;

    View exitPointView = itemView.findViewById(R.id.v_exit_point);
    this.exitPoint = exitPointView;

    View exitNameView = itemView.findViewById(R.id.tv_exit_name);
    this.exitName = (TextView) exitNameView;
  }

  @Override
  public void bindStep(RenteVoInfo.RenteVoStepInfo prevStep, RenteVoInfo.RenteVoStepInfo nextStep, int pos, int size) {

    Path walkItem = null;
    if (prevStep != null) {
      walkItem = prevStep.getWalk();
    }

    //Walk步行
    this.entranceContainer.setVisibility((prevStep != null && prevStep.isFirst()) ? View.VISIBLE : View.GONE);
    //入口文案
    this.entranceName.setText(getStartName());

    //退出文案
    this.exitName.setText(getEndName());
    // Entrance and exit visibility is set on every bind, so a null prevStep hides both rows.
    this.exitContainer.setVisibility((prevStep != null && prevStep.isLast()) ? View.VISIBLE : View.GONE);

    // Without a walk path, the description keeps its previous text.
    if (walkItem != null) {
      StringBuilder sb = new StringBuilder();
      sb.append("步行");
      sb.append("%d米(%s)");
      String format = sb.toString();
      // The distance is truncated to whole meters, so a 152.7 m walk reads "步行152米(…)" with the
      // formatted duration inside the parentheses.
      Object[] objArr = {Integer.valueOf((int) walkItem.getDistance()), TimeFormatter.instance.formatDuration(walkItem.getDuration())};
      transferDesc.setText(String.format(format, Arrays.copyOf(objArr, objArr.length)));
    }
  }


}
