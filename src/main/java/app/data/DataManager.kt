/*
 * Implements DataHelper by holding one preferences helper and one API helper.
 */
package app.data

import app.data.api.ApiHelper
import app.data.prefs.PreferencesHelper

class DataManager(
    private val mPreferencesHelper: PreferencesHelper,
    private val mApiHelper: ApiHelper,
) : DataHelper
