/*
 * Declares a single callback that receives an event as two strings.
 */
package com.fenvolin.common.uni;

public interface IBridgeEvent {

    void sendEvent(String common, String message);

}
