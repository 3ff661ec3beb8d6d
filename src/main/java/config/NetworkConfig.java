package config;

/** The auth page's portrait settings, as the app's UiConfig is handed to the SDK. */
public class NetworkConfig {
}
