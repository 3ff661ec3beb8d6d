// Stand-in for the JPush SDK's custom (in-app) message type (not the real SDK).
package cn.jpush.android.api;

public class CustomMessage {
}
