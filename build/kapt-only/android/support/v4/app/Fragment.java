package android.support.v4.app;

/**
 * Seen only by kapt: ARouter's route processor looks this class up by name (it predates AndroidX and expects
 * Jetifier to rename it). Not compiled into the app.
 */
public class Fragment {
}
