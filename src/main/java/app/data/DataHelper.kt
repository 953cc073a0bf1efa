/*
 * Combines the preferences and API contracts into one data-access interface.
 */
package app.data

import app.data.api.ApiHelper
import app.data.prefs.PreferencesHelper

interface DataHelper : PreferencesHelper, ApiHelper
