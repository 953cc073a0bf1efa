/*
 * Application subclass that builds the app's shared services once when the process starts:
 * encrypted preferences, a scheduler, an API helper, a DataManager built from the preferences and
 * API helper, the Room database and a ViewModelFactory. onCreate builds them in dependency order,
 * so dataManager comes after its two inputs and viewModelFactory comes last. Reading any lateinit
 * field before onCreate assigns it throws UninitializedPropertyAccessException.
 */
package com.mivemex.beltetra

import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsApplication
import com.mivemex.beltetra.database.AppDatabase
import androidx.room.Room

import app.data.DataHelper
import app.data.DataManager
import app.data.api.ApiHelperImpl
import app.data.prefs.EncryptedPreferencesHelper
import app.data.prefs.PreferencesHelper
import app.scheduler.AppSchedulerProvider
import app.scheduler.SchedulerProvider
import app.ui.base.ViewModelFactory

class ArSteachApplication : AdsApplication() {
    lateinit var preferencesHelper: PreferencesHelper
    lateinit var scheduler: SchedulerProvider
    lateinit var mApiHelper: ApiHelperImpl
    lateinit var dataManager: DataHelper

    lateinit var viewModelFactory: ViewModelFactory


    override fun buildDebug(): Boolean? {
        return false
    }

    override fun getFacebookID(): String {
        return ""
    }

    override fun getAppTokenAdjust(): String {
        return getString(R.string.adjust_key)
    }

    override fun onCreate() {
        super.onCreate()
        preferencesHelper = EncryptedPreferencesHelper(this, "PreferencesData")
        scheduler = AppSchedulerProvider()
        mApiHelper = ApiHelperImpl()
        dataManager = DataManager(preferencesHelper, mApiHelper)
        // The Room database is built only while AppDatabase.instance is still null, and it is
        // stored in that static field rather than on this object.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                val builder = Room.databaseBuilder(
                    applicationContext,
                    AppDatabase::class.java,
                    "AppDatabase"
                )
                // By default Room rejects queries made on the main thread, and this option lifts
                // that rule for every caller of this database.
                builder.allowMainThreadQueries()
                AppDatabase.instance = builder.build()
            }
        }
        viewModelFactory = ViewModelFactory(dataManager, scheduler)

        Admob.getInstance().setContext(getApplicationContext());

    }

    companion object {
        /**
         * This value is shared across the whole process and is 0 until something assigns it.
         */
        var lastStartTime: Long = 0
    }



}
