/*
 * Bridges an Observer of Boolean success values to a RemoteConfig completion callback, using the
 * shared AtomicBoolean as a one-shot gate that must start true for the listener to fire.
 */
package app.ads.config;

import com.welvora.ads.util.remote_config.RemoteConfig;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigFetchListener implements Observer<Object> {

        public ConfigFetchListener(AtomicBoolean atomicBoolean, RemoteConfig.OnCompleteListener onCompleteListener) {
            this.completed = atomicBoolean;
            this.listener = onCompleteListener;
        }

        // Notifies the listener only once, on the first successful result.
        @Override // Observer
        public final void onChanged(Object success) {
            // A false value leaves the flag untouched, so a later true can still fire; a null
            // value fails the unboxing cast.
            if ((Boolean) success && this.completed.get()) {
                this.completed.set(false);
                this.listener.onComplete();
            }
        }

        public final AtomicBoolean completed;
        public final RemoteConfig.OnCompleteListener listener;

}
