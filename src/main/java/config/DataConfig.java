package config;

/** The auth page's landscape settings, as the app's UiConfigHzt is handed to the SDK. */
public class DataConfig {
}
