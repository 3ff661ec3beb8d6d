/*
 * Five log severity levels, ordered from Verbose to Error, with Kotlin-style entries exposed
 * through getEntries.
 */
package com.fenvolin.common.extension;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** @noinspection unused*/
enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error;

    public static EnumEntries<LogLevel> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
