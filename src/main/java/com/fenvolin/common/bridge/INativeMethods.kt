package com.fenvolin.common.bridge

/**
 * A provider of native commands for mini-programs and web pages: NativeMethods finds each one
 * through ServiceLoader and registers its functions marked with ApiMethod.
 */
interface INativeMethods
