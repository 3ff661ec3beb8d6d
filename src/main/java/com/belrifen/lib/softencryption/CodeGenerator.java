package com.belrifen.lib.softencryption;

import android.content.Context;
import android.text.TextUtils;

import com.belrifen.lib.e.CodeUtils;
import com.belrifen.lib.e.PreferenceStore;

/**
 * Whether a ride code can be made for a user: the stored key must be this user's and
 * organisation's ("00003" if not, or none), still in effect ("00004"), and the card issuer
 * information present and in service ("00010"). "00000" when all hold.
 */
public class CodeGenerator {
    private final Context context;

    public CodeGenerator(Context context) {
        this.context = context;
    }

    public String a(String appUserId, String appOrgCode) {
        String keyUser = (String) PreferenceStore.b("KEY_USER_ID", "", context);
        String keyOrg = (String) PreferenceStore.b("KEY_ORG_CODE", "", context);
        String privateKey = (String) PreferenceStore.b("USER_PRIVATE_KEY", "", context);
        if (TextUtils.isEmpty(privateKey) || !keyUser.equals(appUserId) || !keyOrg.equals(appOrgCode)) {
            return "00003";
        }
        if (!CodeUtils.a((String) PreferenceStore.b("KEY_EFFECTIVE_TIME", "", context))) {
            return "00004";
        }
        if (!CodeUtils.b((String) PreferenceStore.b("CARD_ISSUING_INFO", "", context))) {
            return "00010";
        }
        return "00000";
    }
}
