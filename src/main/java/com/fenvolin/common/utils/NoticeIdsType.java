package com.fenvolin.common.utils;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the saved notice ids. */
public final class NoticeIdsType extends TypeToken<List<Integer>> {
}
