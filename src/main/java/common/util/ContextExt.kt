/*
 * Extension shorthands that forward to ActivityHelper with the receiving Context, so callers write
 * context.logEvent(name) and need not pass the context.
 */
package common.util

import android.content.Context
import shared.util.ActivityHelper

fun Context.isRemoteEnabled(key: String): Boolean = ActivityHelper.isRemoteEnabled(this, key)

fun Context.logEvent(name: String) = ActivityHelper.logEvent(this, name)

fun Context.logEventWithParam(name: String, key: String, value: String) =
    ActivityHelper.logEventWithParam(this, name, key, value)
