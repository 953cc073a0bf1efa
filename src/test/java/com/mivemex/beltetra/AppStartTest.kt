/*
 * Checks that starting the app under DeviceTestRunner yields the app's Application class and an
 * open database, and that the PreferencesData file holds keys for both keysets.
 */
package com.mivemex.beltetra

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.mivemex.beltetra.database.AppDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(DeviceTestRunner::class)
class AppStartTest {

    @Test
    fun startOpensTheDatabaseAndCreatesBothPreferenceKeysets() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ArSteachApplication)
        assertTrue(AppDatabase.instance!!.openHelper.writableDatabase.isOpen)
        val keys = app.getSharedPreferences("PreferencesData", Context.MODE_PRIVATE).all.keys
        // The key list is the failure message, so a miss shows what was stored.
        assertTrue(keys.toString(), keys.any { it.contains("key_keyset") })
        assertTrue(keys.toString(), keys.any { it.contains("value_keyset") })
    }
}
