/*
 * Runs the home screen. On start it requests media, camera and audio permissions and may offer a
 * rating dialog. It loads native, banner and interstitial ads, each gated by a remote flag and,
 * for most, ad consent. Its three buttons open the template categories (possibly behind an
 * interstitial), a gallery picker launched with request code 102, and settings. onActivityResult
 * turns the picked Uri into a file path through pathFromUri and pathFromDownloads and forwards it
 * to the help screen. interstitialAd is filled asynchronously by loadTemplateInterAd and read
 * later by the template button, so an early click passes null to showInterAds.
 */
package com.mivemex.beltetra.ui.main

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.welvora.ads.callback.InterCallback
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.AppOpenManager
import com.welvora.ads.util.manager.native_ad.NativeBuilder
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.category.DrawCategoryScreenActivity
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import com.mivemex.beltetra.ui.settings.SettingScreenActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.review.ReviewInfo
import shared.util.ActivityHelper
import app.databinding.HomeBinding
import app.ui.rating.RatingDialog
import app.ui.base.BaseActivity
import app.main.callbacks.DialogShowListener
import app.drawing.core.screen.home.GoToSettingsListener
import app.main.callbacks.InterstitialLoadCallback
import app.main.callbacks.MainRateDialogHandler
import app.main.callbacks.NativeAdFirstCallback
import app.main.callbacks.NativeAdSecondCallback
import app.main.callbacks.OpenDrawCategoryCallback
import app.main.callbacks.RateDialogBaseHandler
import app.ads.reward.AdHolder
import app.drawing.core.util.AdRewardHelper
import app.drawing.core.screen.picker.builder.GalleryPicker
import app.drawing.core.screen.picker.builder.constant.PickerType
import kotlin.jvm.internal.Ref

/**
 * Binds HomeBinding and reports RateDialogBaseHandler as its view model class; initViews is empty,
 * so all setup sits in initData.
 */
class MainScreenActivity : BaseActivity<RateDialogBaseHandler, HomeBinding>() {
    /**
     * Set only by loadTemplateInterAd's success callback and passed to showInterAds by the
     * template button; it stays null until a load succeeds and is not cleared here after being
     * shown.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Created in initData after the permission request is issued; onRequestPermissionsResult uses
     * safe calls, so a result arriving while this is still null shows nothing.
     */
    @JvmField
    var permissionDialog: AlertDialog? = null
    /**
     * Assigned only when the native_home flag and consent both pass; onRestart's reload is a no-op
     * while it is null.
     */
    @JvmField
    var nativeManager: NativeManager? = null

    /**
     * Any non-OK result, including a cancelled picker, is ignored before the request code is
     * checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectedImage: Uri?

        if (resultCode != Activity.RESULT_OK) return
        // 102 is the request code used when opening the gallery picker
        if (requestCode == 102) {
             if (data != null) {
                selectedImage = data.data
                // ActivityHelper.context must be set before pathFromUri, because pathFromDownloads
                // queries through it and the media and fallback branches pass it to getDataColumn.
                ActivityHelper.context = this@MainScreenActivity
                val img: String? = pathFromUri(uri = selectedImage!!)
                val intent = Intent(this@MainScreenActivity, HelpScreenActivity::class.java)
                // img is null when no branch of pathFromUri recognised the Uri; the extra is still
                // sent along with from_gallery=true.
                intent.putExtra("image_path", img)
                intent.putExtra("from_gallery", true)
                startActivity(intent)
            } else {
                Toast.makeText(this, "Failed to get Image", Toast.LENGTH_SHORT).show()
            }
        }
    }


     /**
      * Maps a picked Uri to a filesystem path by authority and scheme, checking in order: external
      * storage documents, downloads documents, media documents, provider Uris, the media provider
      * authority, other content Uris, then file Uris; returns null when nothing matches.
      */
     private fun pathFromUri(uri: Uri): String? {
        if (uri.authority == "com.android.externalstorage.documents") {
            // Expects ids shaped like "primary:Pictures/a.jpg", which give type "primary" and
            // relpath "/Pictures/a.jpg"; both parts must be present.
            val m = DocumentsContract.getDocumentId(uri).split(":"
                .toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val type = m[0]
            val relpath = "/" + m[1]
            var fullpath: String? = null
            // Only a primary volume is resolved against the external storage directory; other
            // volume types go straight to the environment-variable fallbacks.
            if ("primary".equals(type, ignoreCase = true)) {
                fullpath = Environment.getExternalStorageDirectory().toString() + relpath
            }
            if (fullpath != null && ActivityHelper.fileExists(fullpath)) {
                return fullpath
            }

            // Fall back to the secondary storage
            fullpath = System.getenv("SECONDARY_STORAGE") + relpath
            if (ActivityHelper.fileExists(fullpath)) {
                return fullpath
            }

            // Last fallback: EXTERNAL_STORAGE, returned even when the file is missing
            fullpath = System.getenv("EXTERNAL_STORAGE") + relpath
            ActivityHelper.fileExists(fullpath)
            return fullpath
        } else {
            // A downloads document that resolves is returned at once; if pathFromDownloads reports
            // failure, control falls through, the media-documents branch is skipped, and the
            // provider and scheme checks still apply.
            if (uri.authority == "com.android.providers.downloads.documents") {
                val pair: Pair<Boolean, String?> = pathFromDownloads(uri)
                if (pair.first) {
                    return pair.second
                }
            }
            if (uri.authority == "com.android.providers.media.documents") {
                val docId = DocumentsContract.getDocumentId(uri)
                // For "image:42" the type is "image" and the lookup runs against the images table
                // with _id = "42"; an unknown type leaves content_uri null for getDataColumn.
                val split = docId.split(":"
                    .toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val content_uri: Uri?
                val type = split[0]
                if ("image" == type) {
                    content_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    content_uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    content_uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    content_uri = null
                }
                return ActivityHelper.getDataColumn(
                    ActivityHelper.context, content_uri, "_id=?", arrayOf(split[1])
                )
            } else if (ActivityHelper.isProviderUri(uri)) {
                return ActivityHelper.pathFromProviderUri(uri)
            } else if (uri.authority == "com.whatsapp.provider.media") {
                return ActivityHelper.pathInFolder(uri, "whatsapp")
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // For this photos authority the last path segment is returned as is, with no
                // lookup.
                if (uri.authority == "com.google.android.apps.photos.content") {
                    return uri.lastPathSegment
                } else if (ActivityHelper.isProviderUri(uri)) {
                    return ActivityHelper.pathFromProviderUri(uri)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return ActivityHelper.pathInFolder(uri, "userfiles")
                } else {
                    return ActivityHelper.getDataColumn(ActivityHelper.context, uri, null, null)
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // file: Uris already carry the path.
                return uri.path
            }
        }
        return null
    }

     /**
      * Returns (true, path) when a path was found and (false, null) otherwise; it tries the
      * Download folder by display name, then a raw: document id, then the two downloads tables by
      * numeric id.
      */
     private fun pathFromDownloads(uri: Uri): Pair<Boolean, String?> {

        var cursor: Cursor?

        try {
            cursor = ActivityHelper.context.contentResolver.query(
                uri, arrayOf(
                    MediaStore.MediaColumns.DISPLAY_NAME
                ), null, null, null
            )
        } catch (e: Throwable) {
            // A query that throws ends the attempt at once, skipping the document-id steps below.
            return Pair(false, null)
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val str = cursor.getString(0)
                    // For example, the display name "a.png" gives "<external
                    // storage>/Download/a.png", taken only when that file exists.
                    val fullpath =
                        Environment.getExternalStorageDirectory().toString() + "/Download/" + str
                    // When the named file is missing, the cursor is closed and the method goes on
                    // to the document id.
                    if (ActivityHelper.fileExists(fullpath)) {
                        cursor.close()
                        return Pair(true, fullpath)
                    }
                }
                cursor.close()
            } catch (e: Throwable) {
                try {
                    cursor.close()
                } catch (closeError: Throwable) {
                }
                // An error while reading the row also ends the attempt without trying the document
                // id.
                return Pair<Boolean, String?>(false, null)
            }
        }

        try {
            val id = DocumentsContract.getDocumentId(uri)
            if (!TextUtils.isEmpty(id)) {
                // Ids like "raw:/storage/emulated/0/Download/a.png" already hold the path, so the
                // prefix is stripped and the rest returned.
                if (id.startsWith("raw:")) {
                    return Pair(true, id.replaceFirst("raw:".toRegex(), ""))
                }

                val contentUriPrefixesToTry = arrayOf(
                    "content://downloads/public_downloads", "content://downloads/my_downloads"
                )
                try {
                    for (contentUriPrefix in contentUriPrefixesToTry) {
                        val contentUri =
                            ContentUris.withAppendedId(Uri.parse(contentUriPrefix), id.toLong())
                        val path = ActivityHelper.getDataColumn(ActivityHelper.context, contentUri, null, null)
                        if (path != null) return Pair(true, path)
                    }
                } catch (e: NumberFormatException) {
                    // A non-numeric id ends the loop; the Uri path is stripped of a leading
                    // /document/raw: or raw: and reported as found.
                    return Pair<Boolean, String?>(
                        true,
                        uri.path!!.replaceFirst("^/document/raw:".toRegex(), "")
                            .replaceFirst("^raw:".toRegex(), "")
                    )
                }
            }
        } catch (e: Throwable) {
        }
        // Reached when the id is empty, both tables return null, or getDocumentId throws.
        return Pair(false, null)
    }

    override fun onBackPressed() {
      // Back finishes this activity and those below it with the same affinity instead of returning
      // to a previous screen.
      finishAffinity()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, which the platform delivers when the request is
        // interrupted, is ignored.
        if (!grantResults.isEmpty()) when (requestCode) {
            // 1112 is handled like 1111, though initData only requests with 1111.
            1111, 1112 -> {
                var denyCount = 0
                for (grant in grantResults) {
                    if (grant == PackageManager.PERMISSION_DENIED) {
                        denyCount++
                    }
                }
                // A single denial among the requested permissions is enough to show the toast and
                // the non-cancelable dialog.
                if (denyCount > 0) {
                    Toast.makeText(
                        baseContext, getString(R.string.Permission_is_denied), Toast.LENGTH_SHORT
                    ).show()
                    permissionDialog?.setOnShowListener(DialogShowListener(this))
                    permissionDialog?.show()
                }
            }

            else -> {}
        }

    }

    override fun onRestart() {
        super.onRestart()
        // Returning to this screen refreshes the native ad when one was set up.
        nativeManager?.setReloadAds()
    }

    override fun getLayoutResId(): Int = R.layout.activity_main_screen

    override fun getViewModelClass(): Class<RateDialogBaseHandler> = RateDialogBaseHandler::class.java


    /**
     * Left empty; view setup happens in initData.
     */
    override fun initViews() {

    }

    override fun initData() {

        when {
            // Rating is offered only when the caller passed screen=SketchCameraActivity, the user
            // has not rated, and AdHolder.adCount is exactly 2, 5 or 9; missing extras turn into
            // the string "null", which fails the first test.
            intent.extras?.getString("screen", "").toString() == "SketchCameraActivity" &&
                    !ActivityHelper.hasRated(this@MainScreenActivity) &&

                    (AdHolder.adCount == 2 || AdHolder.adCount == 5 || AdHolder.adCount == 9)
            -> {
                ActivityHelper.logEventWithParam(this@MainScreenActivity, "rate_show", "position", "Home")
                // Both holders start empty and are handed, with the dialog, to
                // MainRateDialogHandler.
                val manager = Ref.ObjectRef<com.google.android.play.core.review.ReviewManager>()
                val reviewInfo = Ref.ObjectRef<ReviewInfo>()
                ActivityHelper.prepareRateDialog(this@MainScreenActivity)
                val dialog = RatingDialog(this@MainScreenActivity)
                dialog.callback = MainRateDialogHandler(this,this@MainScreenActivity, dialog, manager, reviewInfo, false)
                // show can throw BadTokenException when the activity window is no longer valid; it
                // is logged and setup continues.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }

            }
        }

        ActivityHelper.logEvent(this@MainScreenActivity, "home_view")

        // Android 13 and later ask for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE; both
        // branches use request code 1111, matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ), 1111
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                ), 1111
            )
        }

        // The native ad needs both its remote flag and consent; otherwise the container is hidden
        // and nativeManager stays null.
        if (ActivityHelper.isRemoteEnabled(
                this@MainScreenActivity, "native_home"
            ) && AdsConsentManager.getConsentResult(this)
        ) {
            val nativeAdBuilder = NativeBuilder(
                this, binding.topAdsContainer, R.layout.shimmer_native_intro, R.layout.layout_native_intro
            )
            nativeAdBuilder.setListIdAd(arrayListOf(getString(R.string.native_home)))

            nativeManager = NativeManager(this, this, nativeAdBuilder)
        } else {
            binding.topAdsContainer.visibility = View.GONE
        }

        val cm = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        var wifiStatus = false
        var mobileStatus = false
        // Scans every network entry; any connected WIFI or MOBILE entry sets the matching flag.
        val networkInfoArr = cm.allNetworkInfo
        for (info1 in networkInfoArr) {
            if (info1.typeName.equals("WIFI", ignoreCase = true)) {
                if (info1.isConnected) {
                    wifiStatus = true
                }
            }
            if (info1.typeName.equals("MOBILE", ignoreCase = true)) {
                if (info1.isConnected) {
                    mobileStatus = true
                }
            }
        }
        // With neither type connected, the top container is hidden even if a native manager was
        // created above.
        if (!wifiStatus && !mobileStatus) {
            binding.topAdsContainer.visibility = View.GONE
        }


        val collapID = getString(R.string.collapse_banner_home)
        val listItem = arrayListOf<String>(collapID)

        val collapsibleBanner = binding.bottomAdsContainer

        if (ActivityHelper.isRemoteEnabled(
                this@MainScreenActivity, "collapse_banner_home"
            ) && AdsConsentManager.getConsentResult(this)
        ) {
            // Loads with the single home banner id and the "bottom" argument; when the flag or
            // consent fails, the container is hidden and emptied instead.
            Admob.getInstance().loadCollapsibleBannerFloor(this, listItem, "bottom")
        } else {
            collapsibleBanner.visibility = View.GONE
            collapsibleBanner.removeAllViews()
        }

        // Preloads the template interstitial so interstitialAd may be ready when createButton is
        // clicked.
        loadTemplateInterAd()

        if (ActivityHelper.isRemoteEnabled(
                this@MainScreenActivity, "native_category"
            ) && AdsConsentManager.getConsentResult(this)
        ) {
            // Results go to NativeAdFirstCallback; this activity keeps no reference to the loaded
            // ad.
            Admob.getInstance().loadNativeAd(
                this, arrayListOf(getString(R.string.native_category)), NativeAdFirstCallback()
            )
        }

        if (ActivityHelper.isRemoteEnabled(
                this@MainScreenActivity, "native_drawing_step"
            ) && AdsConsentManager.getConsentResult(this)
        ) {
            // Results go to NativeAdSecondCallback, likewise not stored here.
            Admob.getInstance().loadNativeAd(
                this, arrayListOf(getString(R.string.native_drawing_step)), NativeAdSecondCallback()
            )
        }

        if (ActivityHelper.isRemoteEnabled(
                this@MainScreenActivity,
                "inter_trace_to_sketch_tutorial"
            ) && AdRewardHelper.isRewardAvailable(this@MainScreenActivity) && AdsConsentManager.getConsentResult(this)
        ) {
            // This preload needs the flag, reward availability and consent; its result goes to
            // InterstitialLoadCallback.
            Admob.getInstance().loadInterAdsFloor(
                this,
                arrayListOf(getString(R.string.inter_trace_to_sketch_tutorial)),
                InterstitialLoadCallback()
            )
        }

        // Its only button is the positive one wired to GoToSettingsListener, and
        // setCancelable(false) keeps back presses from dismissing it.
        permissionDialog = AlertDialog.Builder(
            this@MainScreenActivity, R.style.AlertDialogCustom
        ).create()

        permissionDialog?.setTitle(getString(R.string.Grant_Permission))
        permissionDialog?.setCancelable(false)
        permissionDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
        permissionDialog?.setButton(
            AlertDialog.BUTTON_POSITIVE, getString(R.string.Go_to_setting),
            GoToSettingsListener(this@MainScreenActivity)
        )

        val sharedPreferences = getSharedPreferences("MY_PRE", MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        // Records in MY_PRE that the home screen has been opened.
        edit.putBoolean("openHome", true)
        edit.apply()

        ActivityHelper.setSafeOnClickListener(binding.createButton) {
            ActivityHelper.logEvent(this@MainScreenActivity, "home_templates_click")
            // When the flag and reward check pass, navigation is handed to
            // OpenDrawCategoryCallback through showInterAds; otherwise the category screen opens
            // directly.
            if (ActivityHelper.isRemoteEnabled(
                    this@MainScreenActivity,
                    "inter_drawing_using_template"
                ) && AdRewardHelper.isRewardAvailable(this@MainScreenActivity)
            ) Admob.getInstance().showInterAds(this@MainScreenActivity, interstitialAd, OpenDrawCategoryCallback(this@MainScreenActivity))
            else {
                val intent = Intent(this@MainScreenActivity, DrawCategoryScreenActivity::class.java)
                startActivity(intent)
            }
        }

        ActivityHelper.setSafeOnClickListener(binding.galleryButton) {
            ActivityHelper.logEvent(this@MainScreenActivity, "home_gallery_photos_click")
            // App-open ads on resume are turned off for this activity before leaving for the
            // picker.
            AppOpenManager.getInstance().disableAppResumeWithActivity(this.javaClass)
            val picker = GalleryPicker(this@MainScreenActivity)
            picker.provider = PickerType.GALLERY
            // 102 is the request code onActivityResult checks for the picked image.
            picker.start(102)
        }

        ActivityHelper.setSafeOnClickListener(binding.settingsButton) {
            ActivityHelper.logEvent(this@MainScreenActivity, "home_settings_click")
            val intent = Intent(this@MainScreenActivity, SettingScreenActivity::class.java)
            startActivity(intent)
        }

    }


    /**
     * Loads the template interstitial when its remote flag and reward check pass; the result
     * arrives asynchronously and only a success stores it, so a failed load leaves interstitialAd
     * as it was.
     */
    fun loadTemplateInterAd() {
        if (ActivityHelper.isRemoteEnabled(
                this@MainScreenActivity,
                "inter_drawing_using_template"
            ) && AdRewardHelper.isRewardAvailable(this@MainScreenActivity)
        ) {
            Admob.getInstance().loadInterAdsFloor(
                this@MainScreenActivity,
                arrayListOf(getString(R.string.inter_drawing_using_templates)),
                object : InterCallback() {
                    override fun onAdLoadSuccess(interAd: InterstitialAd) {
                        super.onAdLoadSuccess(interAd)
                        interstitialAd = interAd
                    }
                })
        }
    }

}
