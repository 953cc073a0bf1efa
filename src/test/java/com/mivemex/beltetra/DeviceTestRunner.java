/*
 * Runs Robolectric tests after a static block that registers the keystore security provider and
 * starts the drawings server. The block runs once, when the class loads, before any test.
 */
package com.mivemex.beltetra;

import device.keystore.AndroidKeyStoreProvider;
import drawings.DrawingsServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.Security;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric with what a device and its network would give the app: the Android keystore
 * stand-in, and the drawings stand-in server on loopback with the app's server setting pointed at it.
 */
public class DeviceTestRunner extends RobolectricTestRunner {
    static {
        Security.addProvider(new AndroidKeyStoreProvider());
        try {
            // The returned URL is stored under the property that apiBaseUrl reads, so the app's
            // requests go to that server.
            System.setProperty("beltetra.api.url", DrawingsServer.start());
        } catch (IOException e) {
            // A static initializer can't throw a checked exception, so the IOException is rethrown
            // unchecked.
            throw new UncheckedIOException(e);
        }
    }

    public DeviceTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
