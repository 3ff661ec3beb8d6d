package com.fenvolin.uniapp

/** The mini-program commands' provider type: the one NativeMethods registers through ServiceLoader. */
typealias INativeMethods = com.fenvolin.common.bridge.INativeMethods

/** Marks a mini-program command: the annotation NativeMethods registers. */
typealias UniMethod = com.fenvolin.common.bridge.ApiMethod
