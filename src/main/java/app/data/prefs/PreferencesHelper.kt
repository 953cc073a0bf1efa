/*
 * Preferences contract with no members, extended by DataHelper and implemented by
 * EncryptedPreferencesHelper.
 */
package app.data.prefs

interface PreferencesHelper
