package com.brabevel.yesdk.utils

import android.content.Context
import android.content.SharedPreferences

/** The SDK's settings file, kept private to the app. */
class SecuritySharedPreference(context: Context, name: String, mode: Int) :
    SharedPreferences by context.getSharedPreferences(name, mode)
