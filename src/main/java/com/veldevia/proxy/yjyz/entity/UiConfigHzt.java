package com.veldevia.proxy.yjyz.entity;

/** The app's settings for the landscape auth page; same fields as the portrait ones. */
public class UiConfigHzt extends UiConfig {
}
