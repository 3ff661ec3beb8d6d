/*
 * Gson type token for a list of FollowUpReq, used when parsing the stored NFC follow-up list.
 */
package com.fenvolin.common.utils;

import com.google.gson.reflect.TypeToken;
import com.fenvolin.common.model.FollowUpReq;

import java.util.List;

public final class NfcLoadThreeListType extends TypeToken<List<? extends FollowUpReq>> {
}
