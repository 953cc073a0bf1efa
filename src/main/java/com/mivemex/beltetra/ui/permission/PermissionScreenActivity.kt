/*
 * Mirrors the camera and media grants on two switches and hands switch changes to the permission
 * listeners, which raise the system request. The answer comes back through
 * onRequestPermissionsResult and sets the matching switch by request code. onRestart reads the
 * grants again when the user comes back from elsewhere. Continue opens the home screen and
 * finishes this one. A native ad loads into adsContainer only when both the remote flag and ad
 * consent allow it; otherwise the container is removed from the layout.
 */
package com.mivemex.beltetra.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import app.beltetra.permission.CameraPermissionListener
import app.beltetra.permission.MediaPermissionListener
import app.beltetra.permission.PlaceholderCallback
import app.databinding.SettingsBinding
import app.ui.base.BaseActivity
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.native_ad.NativeBuilder
import com.welvora.ads.util.manager.native_ad.NativeManager
import shared.util.ActivityHelper

/**
 * First-run permission screen: one switch for the camera and one for media, then continue to the
 * home screen.
 */
class PermissionScreenActivity : BaseActivity<PlaceholderCallback, SettingsBinding>() {
    @JvmField
    var nativeManager: NativeManager? = null


    override fun getLayoutResId(): Int = R.layout.activity_permission_screen

    override fun getViewModelClass(): Class<PlaceholderCallback> = PlaceholderCallback::class.java

    // Same permission MediaPermissionListener asks for on this API level.
    private val mediaPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    private fun isGranted(permission: String) =
        checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    // Set before the listeners are attached, and again on return from the system settings.
    private fun showGrantState() {
        binding.cameraSwitch.isChecked = isGranted(Manifest.permission.CAMERA)
        binding.storageSwitch.isChecked = isGranted(mediaPermission)
    }

    override fun initViews() {
        showGrantState()
        binding.cameraSwitch.setOnCheckedChangeListener(CameraPermissionListener(this))
        binding.storageSwitch.setOnCheckedChangeListener(MediaPermissionListener(this))
        ActivityHelper.setSafeOnClickListener(binding.continueLabel) {
            startActivity(Intent(this@PermissionScreenActivity, MainScreenActivity::class.java))
            // Finishing keeps this screen off the back stack, so Back from the home screen doesn't
            // return here.
            finish()
        }
    }

    override fun initData() {
        // A flag that was never saved reads false, so the ad stays hidden until the remote flags
        // have been stored.
        if (ActivityHelper.isRemoteEnabled(this, "native_permission") && AdsConsentManager.getConsentResult(this)) {
            val builder = NativeBuilder(
                this, binding.adsContainer, R.layout.shimmer_native_intro, R.layout.layout_native_intro
            )
            builder.setListIdAd(arrayListOf(getString(R.string.native_permission)))
            nativeManager = NativeManager(this, this, builder)
        } else {
            binding.adsContainer.visibility = View.GONE
        }
    }

    override fun onRestart() {
        super.onRestart()
        showGrantState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The system can deliver empty results when the request is interrupted, and then neither
        // switch changes.
        if (grantResults.isEmpty()) return
        val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        // Only the first grant result counts, and a request code other than these two leaves both
        // switches as they are.
        when (requestCode) {
            1112 -> binding.cameraSwitch.isChecked = granted
            1111 -> binding.storageSwitch.isChecked = granted
        }
    }
}
