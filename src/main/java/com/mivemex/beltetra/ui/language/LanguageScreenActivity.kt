/*
 * Lets the user pick the app language from a fixed list of seven, then saves and applies it and
 * moves on. onCreate applies the saved language, builds the list, chooses the starting selection,
 * reorders or marks the saved entry and binds LanguageAdapter with this activity as its select
 * listener. The "screen" extra switches between two modes: coming from SplashActivity there is no
 * back button, a native ad slot, Done leads to the tutorial and back leaves the app; otherwise
 * there is a back button, a banner, Done leads to MainScreenActivity and back only closes this
 * screen. onLanguageSelected keeps the adapter highlight and the selected item in step, and done
 * persists that item.
 */
package com.mivemex.beltetra.ui.language

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.language.LanguageItem
import app.ui.language.LanguageSelectListener
import app.ui.language.LanguageVisibilityListener
import app.ui.language.adapter.LanguageAdapter
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.banner.BannerBuilder
import com.welvora.ads.util.manager.banner.BannerManager
import com.welvora.ads.util.manager.native_ad.NativeBuilder
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.mivemex.beltetra.ui.tutorial.TutorialScreenScreenActivity
import shared.util.ActivityHelper

class LanguageScreenActivity : AppCompatActivity(), LanguageSelectListener {
    private var languageList: RecyclerView?= null
    private var backButton: ImageView?= null
    private var adapter: LanguageAdapter? = null

    private var nativeManager: NativeManager? = null
    private var bannerManager: BannerManager? = null
    /**
     * Holds the "screen" extra as text; a missing extra or bundle becomes "null" through toString
     * on null, which selects the non-splash mode.
     */
    private var screen: String = ""
    private var prefs: SharedPreferences? = null
    /**
     * Captured once in onCreate and reused by onWindowFocusChanged.
     */
    private var sdkVersion = 0
    /**
     * Placeholder with an empty code until onCreate picks a start item; done stores selected.code,
     * so whatever is here when Done is tapped is what gets saved.
     */
    private var selected = LanguageItem("", "", false, 0)

    /**
     * Both steps are needed so the highlighted row and the language that done saves stay the same.
     */
    override fun onLanguageSelected(data: LanguageItem) {
        adapter?.selectItem(data)
        selected = data
    }

    /**
     * Sets "openLanguage" in "MY_PRE" and passes the selected code to saveLanguage before navigating.
     * This screen always finishes.
     */
    fun done(v: View) {
        ActivityHelper.logEvent(this@LanguageScreenActivity, "language_fo_save_click")
        val editor = getSharedPreferences("MY_PRE", MODE_PRIVATE).edit()
        editor.putBoolean("openLanguage", true)
        editor.apply()
        ActivityHelper.saveLanguage(this, selected.code)
        ActivityHelper.applyLanguage(this)

        // The extras are an empty Bundle in both branches, so the next screen receives no values.
        if (screen != "null" && screen == "SplashActivity") {
            val intent = Intent(
                this@LanguageScreenActivity,
                TutorialScreenScreenActivity::class.java
            )
            intent.putExtras(Bundle())
            startActivity(intent)
        } else {
            val intent = Intent(this@LanguageScreenActivity, MainScreenActivity::class.java)
            intent.putExtras(Bundle())
            startActivity(intent)
        }
        finish()
    }

    override fun onBackPressed() {
        // From splash, finishAffinity also closes the activities below this one in the task, so
        // back leaves the app instead of returning to the splash.
        if (screen != "null" && screen == "SplashActivity") {
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before setContentView, so the layout below is inflated after the saved language has
        // been applied.
        ActivityHelper.applyLanguage(this)
        // DO immersive
        sdkVersion = Build.VERSION.SDK_INT

        // The same value is given to the change listener and reapplied in onWindowFocusChanged.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = 5894
            val decorView = window.decorView
            decorView.setOnSystemUiVisibilityChangeListener(
                LanguageVisibilityListener(
                    decorView,
                    5894
                )
            )
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_screen)
        backButton = findViewById(R.id.iv_back)
        prefs = getSharedPreferences("MY_PRE", MODE_PRIVATE)
        val list: ArrayList<LanguageItem> = ArrayList()
        // Read once here for ordering and marking; the loop at 331 fetches the language again for
        // each item.
        val langCode = ActivityHelper.getLanguage(this)
        list.add(LanguageItem("English", "en", false, R.drawable.ic_english_flag))
        list.add(LanguageItem("Hindi", "hi", false, R.drawable.ic_hindi_flag))
        list.add(LanguageItem("Spanish", "es", false, R.drawable.ic_span_flag))
        list.add(LanguageItem("French", "fr", false, R.drawable.ic_french_flag))
        list.add(LanguageItem("Portuguese", "pt", false, R.drawable.ic_portuguese_flag))
        list.add(LanguageItem("Indonesian", "in", false, R.drawable.ic_indo_flag))
        list.add(LanguageItem("German", "de", false, R.drawable.ic_german_flag))

        // Language of the device's first locale; a Japanese device gives "ja", no entry matches,
        // number stays 0 and English becomes the starting choice.
        val systemLanguage = Resources.getSystem().configuration.locales[0].getLanguage()
        var number = 0
        for (languageItem in list) {
            if (languageItem.code == systemLanguage) {
                number++
            }
        }
        if (number == 0) {

            selected = LanguageItem("English", "en", false, R.drawable.ic_english_flag)
        }
        // The saved language overrides the fallback; if no entry has the saved code, selected
        // stays the English fallback, or the empty placeholder when the system language was in the
        // list.
        for (languageItem in list) {
            if (languageItem.code == ActivityHelper.getLanguage(this)) {
                selected = languageItem
            }
        }
        Log.e("", "setLanguageDefault: $langCode")
        // With "nativeLanguage" false, the saved entry is marked and moved to the front and the
        // loop stops, since the list just changed under its indices: saved "fr" gives French,
        // English, Hindi, Spanish, Portuguese, Indonesian, German. With the flag true it is only
        // marked in place.
        for (i in list.indices) {
            if (!prefs!!.getBoolean("nativeLanguage", false)) {
                if (langCode == list[i].code) {
                    list[i].selected = true
                    val temp = list[i]
                    list.remove(list[i])
                    list.add(0, temp)
                    break
                }
            }else if (langCode == list[i].code) {
                list[i].selected = true
            }
        }
        adapter = LanguageAdapter(this, list, this)
        // The fallback (or the saved language that overrides it) is marked once the adapter exists.
        if (number == 0) adapter?.selectItem(selected)
        languageList = findViewById(R.id.rcl_language)
        languageList?.let { it.adapter = adapter }

        val bundle = intent.extras
        screen = bundle?.getString("screen").toString()
        if (screen != "null" && screen == "SplashActivity") {
            backButton?.let {it.visibility = View.GONE }

            findViewById<FrameLayout>(R.id.fr_ads).visibility = View.VISIBLE
            findViewById<View>(R.id.fr_ads_banner).visibility = View.GONE

            // The native ad is built only in splash mode, with the remote flag and consent both
            // true; otherwise its container is hidden and emptied.
            if (ActivityHelper.isRemoteEnabled(
                    this@LanguageScreenActivity, "native_language"
                ) && AdsConsentManager.getConsentResult(
                    this@LanguageScreenActivity
                )
            ) {
                val builderNative = NativeBuilder(
                    this,
                    findViewById(R.id.fr_ads),
                    R.layout.shimmer_native_lang,
                    R.layout.layout_native_lang
                )
                builderNative.setListIdAd(arrayListOf(getString(R.string.native_language)))
                nativeManager = NativeManager(this, this, builderNative)
            } else {
                findViewById<FrameLayout>(R.id.fr_ads).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fr_ads).removeAllViews()
            }
            // Scans every network for a connected WIFI or MOBILE type; with neither, fr_ads is
            // emptied while staying visible.
            val connectionManager =
                this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            var wifiStatus = false
            var mobileDataStatus = false

            // Check wifi is on or mobile network
            for (networkStatus in connectionManager.allNetworkInfo) {
                if (networkStatus.typeName
                        .equals("WIFI", ignoreCase = true)
                ) if (networkStatus.isConnected) wifiStatus = true
                if (networkStatus.typeName
                        .equals("MOBILE", ignoreCase = true)
                ) if (networkStatus.isConnected) mobileDataStatus = true
            }
            if (!wifiStatus && !mobileDataStatus) {
                findViewById<FrameLayout>(R.id.fr_ads).removeAllViews()
            }
        } else {
            backButton?.let { it.visibility = View.VISIBLE }
            findViewById<FrameLayout>(R.id.fr_ads).visibility = View.GONE
            findViewById<View>(R.id.fr_ads_banner).visibility = View.VISIBLE
            // Outside splash mode the banner takes the ad space, under the same remote flag and
            // consent rule as the help screen.
            if (ActivityHelper.isRemoteEnabled(
                    this@LanguageScreenActivity,
                    "banner_all"
                ) && AdsConsentManager.getConsentResult(this@LanguageScreenActivity)
            ) {
                val builderBanner =
                    BannerBuilder(
                        this, this
                    ).isIdApi()
                builderBanner.setListId(arrayListOf(getString(R.string.banner_all)))
                bannerManager = BannerManager(builderBanner)
            } else {
                findViewById<View>(R.id.fr_ads_banner).visibility = View.GONE
            }
        }
        // Routes through onBackPressed so both mode rules also apply to the on-screen button.
        backButton?.let { ActivityHelper.setSafeOnClickListener(it) { onBackPressed() } }
        ActivityHelper.logEvent(this, "language_fo_open")
    }

    /**
     * Reloads only the manager for the current mode; a manager left null by a failed check is
     * skipped.
     */
    override fun onRestart() {
        super.onRestart()
        if (screen != "null" && screen == "SplashActivity") {

            nativeManager?.setReloadAds()

        } else {
            bannerManager?.setReloadAds()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Reapplied whenever the window regains focus, since the value set in onCreate may have
        // changed while focus was away.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            window.decorView.systemUiVisibility = 5894
        }

    }
}
