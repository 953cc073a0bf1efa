package app.data.prefs

import android.content.Context
import f.f0.a.c
import g.l.g.a.h0.d_2
import g.l.g.a.h0.f_2
import g.l.g.a.k0.k_2
import g.l.g.a.y
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator

/**
 * Validates the master key spec, creates the key in the Android keystore if needed, then prepares
 * separate keysets for preference names and values. Each check throws on mismatch, so construction
 * fails rather than going on with a different key setup.
 */
class EncryptedPreferencesHelper(context: Context, prefFileName: String) : PreferencesHelper {
    var masterKeyAlias: String

    init {
        // The master key spec must be a 256-bit GCM key without padding for encrypt and decrypt
        val keyGenParameterSpec = c.a
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException(
                "invalid key size, want 256 bits got " + keyGenParameterSpec.keySize + " bits"
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.blockModes)
            )
        }
        // 3 is PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2); an encrypt-only or
        // decrypt-only key is rejected.
        if (keyGenParameterSpec.purposes != 3) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.purposes
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.encryptionPaddings)
            )
        }
        // A validity under one second would mean authenticating each single operation, which this
        // setup refuses.
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }
        // Creates the master key in the Android keystore if it does not exist yet
        val keystoreAlias = keyGenParameterSpec.keystoreAlias
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android keystore has to be loaded, here with a null parameter, before aliases can be
        // queried.
        keyStore.load(null)
        // The key is generated only once per alias; later constructions reuse the stored key.
        if (!keyStore.containsAlias(keystoreAlias)) {
            try {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(keyGenParameterSpec)
                keyGenerator.generateKey()
            } catch (e: ProviderException) {
                throw GeneralSecurityException(e.message, e)
            }
        }
        val alias = keyGenParameterSpec.keystoreAlias
        masterKeyAlias = alias
        // SIV is deterministic, so a given preference name always encrypts to the same stored key,
        // while values use GCM.
        val keyScheme = f.f0.a.a.AES256_SIV
        val valueScheme = f.f0.a.b.AES256_GCM
        // Static field reads force class initialization before registration
        g.l.g.a.c0.a.a
        g.l.g.a.d0.b.a
        y.h(g.l.g.a.d0.a(), true)
        y.i(g.l.g.a.d0.c())
        g.l.g.a.e0.c.a()
        d_2.a
        y.h(g.l.g.a.h0.a(), true)
        y.i(f_2())
        k_2.a()
        g.l.g.a.l0.c.a()
        val applicationContext = context.applicationContext

        // Keyset for the preference keys, stored in the preferences file and wrapped by the master key
        val keyKeysetManagerBuilder = g.l.g.a.f0.a.a.b()
        keyKeysetManagerBuilder.e = keyScheme.c
        // Both keysets go into prefFileName under different entry names, so the name and value
        // keysets do not collide.
        keyKeysetManagerBuilder.d(
            applicationContext,
            "__androidx_security_crypto_encrypted_prefs_key_keyset__",
            prefFileName
        )
        val keyKeysetUri = "android-keystore://$alias"
        if (!keyKeysetUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyKeysetManagerBuilder.c_3 = keyKeysetUri
        val keyKeysetManager = keyKeysetManagerBuilder.a()
        val keyKeysetHandle = synchronized(keyKeysetManager) {
            keyKeysetManager.c_3.b()
        }

        // Keyset for the preference values, stored the same way
        val valueKeysetManagerBuilder = g.l.g.a.f0.a.a.b()
        valueKeysetManagerBuilder.e = valueScheme.c
        valueKeysetManagerBuilder.d(
            applicationContext,
            "__androidx_security_crypto_encrypted_prefs_value_keyset__",
            prefFileName
        )
        val valueKeysetUri = "android-keystore://$alias"
        if (!valueKeysetUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueKeysetManagerBuilder.c_3 = valueKeysetUri
        val valueKeysetManager = valueKeysetManagerBuilder.a()
        val valueKeysetHandle = synchronized(valueKeysetManager) {
            valueKeysetManager.c_3.b()
        }

        keyKeysetHandle.b(g.l.g.a.c::class.java)
        valueKeysetHandle.b(g.l.g.a.a::class.java)
        // Mode 0 is Context.MODE_PRIVATE, which keeps the file private to this app.
        applicationContext.getSharedPreferences(prefFileName, 0)
        ArrayList<Any>()
    }

}
