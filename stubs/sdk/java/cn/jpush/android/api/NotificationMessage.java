// Stand-in for the JPush SDK's notification message type (not the real SDK).
package cn.jpush.android.api;

public class NotificationMessage {
}
