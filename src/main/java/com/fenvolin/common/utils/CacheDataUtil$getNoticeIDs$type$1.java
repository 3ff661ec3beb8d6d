package com.fenvolin.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the saved notice ids. */
public final class CacheDataUtil$getNoticeIDs$type$1 extends TypeToken<List<Integer>> {
}
