/*
 * Tells whether a plan's first step that is not type 5 is a type 1 step, skipping any leading type
 * 5 steps.
 */
package app.busline;

import com.fenvolin.ralnoto.model.RenteVoInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RenteVoInfoKt {
    public static final boolean startsWithWalk(@NotNull RenteVoInfo renteVoInfo) {
        Intrinsics.checkNotNullParameter(renteVoInfo, "<this>");

        List<RenteVoInfo.RenteVoStepInfo> renteVoStepInfos = renteVoInfo.getSteps();
        if (renteVoStepInfos == null || renteVoStepInfos.isEmpty()) {
            return false;
        }
        // Index of the first step whose type is not 5, or -1 if there is none
        int firstIndex = 0;
        Iterator<RenteVoInfo.RenteVoStepInfo> iterator = renteVoStepInfos.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                firstIndex = -1;
                break;
            }
            if (iterator.next().getStepType() != 5) {
                break;
            }
            firstIndex++;
        }

        // Step types [5, 1, 2] give true, while [5, 2] gives false. A plan with only type 5 steps,
        // or no steps, also gives false.
        if (firstIndex == -1) {
            return false;
        }
        return renteVoStepInfos.get(firstIndex).getStepType() == 1;
    }
}
