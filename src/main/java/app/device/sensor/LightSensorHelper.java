/*
 * Static method that takes a light listener and a lux value and performs no action.
 */
package app.device.sensor;

public final class LightSensorHelper {
    public static void dispatchLightLevel(LightSensorManager.LightSensorListener listener, float lux) {
    }
}
