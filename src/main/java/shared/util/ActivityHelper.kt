/*
 * Holds app-wide helpers that share one private preferences file for remote flags, the language
 * code and the rated mark. The language is saved here and applied to an activity's resources
 * before its views inflate. The Uri helpers turn picked content into readable paths or copies, and
 * they rely on the context field being set first. The bitmap helpers copy pixels into a new
 * ARGB_8888 bitmap and leave the source unchanged.
 */
package shared.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import app.ads.reward.view.ClickableViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.util.Locale

/**
 * The app's shared helpers: remote flags, analytics, debounced clicks, navigation, language,
 * rating, picked-file paths and bitmap orientation.
 */
object ActivityHelper {

    // Remote flags, the chosen language and the rated mark live in the app's "MY_PRE" file.
    private const val PREFS = "MY_PRE"

    /**
     * Set by MainScreenActivity before it resolves a picked Uri.
     */
    lateinit var context: Context

    /**
     * Every reader and writer here goes through this one file, so a flag saved by one screen is
     * seen by all the others.
     */
    private fun prefs(ctx: Context) = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Stores a remote flag under its remote key (RemoteConfigListener).
     */
    @JvmStatic
    fun saveFlag(ctx: Context, key: String, value: Boolean) {
        // apply updates the in-memory copy at once and writes to disk later, so a read right
        // afterwards already sees the new value.
        prefs(ctx).edit().putBoolean(key, value).apply()
    }

    /**
     * Reads a flag stored by saveFlag; a key never saved reads false.
     */
    @JvmStatic
    fun isRemoteEnabled(ctx: Context, key: String): Boolean = prefs(ctx).getBoolean(key, false)

    @JvmStatic
    fun logEvent(ctx: Context, name: String) {
        FirebaseAnalytics.getInstance(ctx).logEvent(name, Bundle())
    }

    @JvmStatic
    fun logEventWithParam(ctx: Context, name: String, key: String, value: String) {
        logEvent(ctx, name, mapOf(key to value))
    }

    @JvmStatic
    fun logEvent(ctx: Context, name: String, params: Map<String, String>) {
        val bundle = Bundle()
        for ((key, value) in params) bundle.putString(key, value)
        FirebaseAnalytics.getInstance(ctx).logEvent(name, bundle)
    }

    /**
     * Taps within 800 ms of the previous one run the action once (DebouncedClickListener).
     */
    @JvmStatic
    fun setSafeOnClickListener(view: View, action: (View) -> Unit) {
        // setOnClickListener replaces any earlier listener, so calling this twice on one view
        // keeps only the latest action.
        view.setOnClickListener(ClickableViewHolder(action))
    }

    @JvmStatic
    fun openActivity(activity: Activity, cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(activity, cls)
        // A null bundle becomes an empty one, and the intent then carries no extras.
        intent.putExtras(bundle ?: Bundle())
        activity.startActivity(intent)
    }

    @JvmStatic
    fun saveLanguage(ctx: Context, code: String) {
        prefs(ctx).edit().putString("language", code).apply()
    }

    /**
     * The saved language code; the system language until one is saved.
     */
    @JvmStatic
    fun getLanguage(ctx: Context): String =
        prefs(ctx).getString("language", null) ?: Resources.getSystem().configuration.locales[0].language

    /**
     * Applies the saved language to the activity's resources; call before its views inflate.
     */
    @JvmStatic
    fun applyLanguage(activity: Activity) {
        // The code becomes a language-only Locale, so "es" gives Locale("es"). setDefault changes
        // the default for the whole process, not only for this activity.
        val locale = Locale(getLanguage(activity))
        Locale.setDefault(locale)
        val resources = activity.resources
        // The change is made on a copy of the current configuration, so only the locale differs
        // from what the resources already had.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    @JvmStatic
    fun hasRated(ctx: Context): Boolean = prefs(ctx).getBoolean("rated", false)

    @JvmStatic
    fun setRated(ctx: Context) {
        // Within this object only setRated writes the mark, and nothing here clears it.
        prefs(ctx).edit().putBoolean("rated", true).apply()
    }

    /**
     * Called before the home screen shows the rating dialog, and rateLater when it is left with
     * Later: only the rated mark is ever read, so neither has anything to record.
     */
    @JvmStatic
    fun prepareRateDialog(ctx: Context) {
    }

    @JvmStatic
    fun rateLater(ctx: Context) {
    }

    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).exists()

    /**
     * The `_data` column of the first row the content Uri gives, or null when there is none.
     */
    @JvmStatic
    fun getDataColumn(ctx: Context, uri: Uri?, selection: String?, args: Array<String>?): String? {
        // A null Uri, a null cursor, an empty result and a missing _data column all end in null.
        if (uri == null) return null
        // use closes the cursor on every path, including the early return inside it.
        ctx.contentResolver.query(uri, arrayOf("_data"), selection, args, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex("_data")
                if (index >= 0) return cursor.getString(index)
            }
        }
        return null
    }

    /**
     * The app's own file provider, "<package>.provider".
     */
    @JvmStatic
    fun isProviderUri(uri: Uri): Boolean = uri.authority == context.packageName + ".provider"

    /**
     * A provider Uri is "<root name>/<path>" with the root at external storage.
     */
    @JvmStatic
    fun pathFromProviderUri(uri: Uri): String =
        Environment.getExternalStorageDirectory().path + "/" + uri.pathSegments.drop(1).joinToString("/")

    /**
     * Copies the Uri's content into the app's folder of that name and returns the copy's path, or
     * null when it can't be read.
     */
    @JvmStatic
    fun pathInFolder(uri: Uri, folder: String): String? {
        // mkdirs does nothing when the folder already exists.
        val dir = File(context.filesDir, folder)
        dir.mkdirs()
        // File(...).name keeps only the text after the last slash. A document Uri whose last
        // segment is primary:Pictures/a.jpg is saved as a.jpg, and a Uri with no path gives a file
        // named "file".
        val file = File(dir, File(uri.lastPathSegment ?: "file").name)
        return try {
            // A null stream fails the !! and lands in the catch, as any read or write failure
            // does. An existing file with the same name is overwritten.
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.path
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Rotates clockwise by a multiple of 90 degrees.
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degrees: Float): Bitmap? {
        if (bitmap == null) return null
        val w = bitmap.width
        val h = bitmap.height
        // Truncation followed by a non-negative modulo gives 0 to 3 clockwise quarter turns: 90
        // gives 1, -90 gives 3, 450 gives 1, and anything below 90 gives 0.
        val turns = ((degrees / 90).toInt() % 4 + 4) % 4
        // Odd turns swap width and height, so a 40x20 bitmap comes out 20x40.
        val nw = if (turns % 2 == 0) w else h
        val nh = if (turns % 2 == 0) h else w
        val src = IntArray(w * h)
        bitmap.getPixels(src, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            val index = when (turns) {
                // Source (x, y) lands at row x, column h-1-y. For w=3 and h=2, the top-left pixel
                // goes to index 1, which is the new top-right.
                1 -> x * nw + (h - 1 - y)
                2 -> (h - 1 - y) * nw + (w - 1 - x)
                3 -> (w - 1 - x) * nw + y
                else -> y * nw + x
            }
            out[index] = src[y * w + x]
        }
        return Bitmap.createBitmap(out, nw, nh, Bitmap.Config.ARGB_8888)
    }

    /**
     * Mirrors left-right (horizontal) and/or top-bottom (vertical).
     */
    @JvmStatic
    fun flipBitmap(bitmap: Bitmap?, horizontal: Boolean, vertical: Boolean): Bitmap? {
        if (bitmap == null) return null
        val w = bitmap.width
        val h = bitmap.height
        val src = IntArray(w * h)
        bitmap.getPixels(src, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            // Both flags together give the same result as a 180-degree turn, and neither flag
            // gives a plain copy.
            val nx = if (horizontal) w - 1 - x else x
            val ny = if (vertical) h - 1 - y else y
            out[ny * w + nx] = src[y * w + x]
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
    }
}
