package com.fenvolin.common.utils;

import com.google.gson.reflect.TypeToken;
import com.fenvolin.common.model.UniappInfo;

import java.util.List;

/** Gson type of the saved mini-program list. */
public final class UniappListType extends TypeToken<List<UniappInfo>> {
}
