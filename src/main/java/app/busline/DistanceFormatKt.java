/*
 * Turns meters into a label: zero gives '0m', and values up to 999 are truncated to whole meters
 * (523.7 gives '523m'). Anything above 999 is divided by 1000 and passed to decimalFormat with 1,
 * then followed by 'km'.
 */
package app.busline;

import com.fenvolin.common.extension.FormatExtensionKt;

import org.jetbrains.annotations.NotNull;

public final class DistanceFormatKt {
    @NotNull
    public static final String formatDistance(float distanceMeters) {
        return (distanceMeters == 0.0f) ? "0m" : (distanceMeters < 100.0f) ? ((int)distanceMeters + "m") : (100.0f <= distanceMeters && distanceMeters <= 999.0f) ? ((int)distanceMeters + "m") : (1000.0f <= distanceMeters && distanceMeters <= 9999.0f) ? (FormatExtensionKt.decimalFormat(distanceMeters / 1000, 1) + "km") : (10000.0f <= distanceMeters && distanceMeters <= 99999.0f) ? (FormatExtensionKt.decimalFormat(distanceMeters / 1000, 1) + "km") : (FormatExtensionKt.decimalFormat(distanceMeters / 1000, 1) + "km");
    }
}
