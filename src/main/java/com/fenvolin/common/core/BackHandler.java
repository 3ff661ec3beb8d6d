package com.fenvolin.common.core;

/** A fragment that may consume the back press (see BackHandlerHelper). */
public interface BackHandler {
    boolean onBackPressed();
}
