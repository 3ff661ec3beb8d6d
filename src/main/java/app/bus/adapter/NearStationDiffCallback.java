/*
 * Tells DiffUtil how to compare nearby-station entries. Two entries are the same item when their
 * station ids are equal. Their contents match only when sameLines finds both line lists non-empty,
 * equal in size and pairwise equal in order.
 */
package app.bus.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.fenvolin.buslive.model.NearStationData;
import com.fenvolin.buslive.model.StationLineInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NearStationDiffCallback extends DiffUtil.ItemCallback<NearStationData> {
    @Override
    public boolean areItemsTheSame(NearStationData oldItem, NearStationData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getStationId(), newItem.getStationId());
    }

    @Override
    public boolean areContentsTheSame(NearStationData oldItem, NearStationData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return sameLines(oldItem.getStationLineInfoDataList(), newItem.getStationLineInfoDataList());
    }

    public final boolean sameLines(List<StationLineInfo> oldList, List<StationLineInfo> newList) {
        // Null or empty on either side counts as changed, so even two empty lists return false and
        // the row is rebound.
        if (oldList == null || oldList.isEmpty() || newList == null || newList.isEmpty()) {
            return false;
        }
        if (oldList.size() != newList.size()) {
            return false;
        }
        int size = oldList.size();
        // Each StationLineInfo is compared with its own equality at the same index, so order
        // matters: [A, B] against [B, A] returns false.
        for (int i = 0; i < size; i++) {
            if (!Intrinsics.areEqual(oldList.get(i), newList.get(i))) {
                return false;
            }
        }
        return true;
    }
}
