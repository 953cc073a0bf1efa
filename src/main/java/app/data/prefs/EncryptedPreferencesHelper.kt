package app.data.prefs

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Validates the master key spec, creates the key in the Android keystore if needed, then prepares
 * separate keysets for preference names and values. Each check throws on mismatch, so construction
 * fails rather than going on with a different key setup.
 */
class EncryptedPreferencesHelper(context: Context, prefFileName: String) : PreferencesHelper {
    var masterKeyAlias: String

    init {
        // The master key spec must be a 256-bit GCM key without padding for encrypt and decrypt;
        // the master key is created in the Android keystore if it does not exist yet
        val keyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
        val alias = MasterKeys.getOrCreate(keyGenParameterSpec)
        masterKeyAlias = alias
        // SIV is deterministic, so a given preference name always encrypts to the same stored key,
        // while values use GCM.
        val keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        val valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        val applicationContext = context.applicationContext

        // Keysets for the preference keys and values, stored in prefFileName under different entry
        // names and wrapped by the master key
        EncryptedSharedPreferences.create(prefFileName, alias, applicationContext, keyScheme, valueScheme)
    }

}
