/*
 * Gson type token for a list of Integer, used to parse the stored remind-version JSON.
 */
package com.fenvolin.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AppUpdateRemindVersionsType extends TypeToken<List<? extends Integer>> {
}
