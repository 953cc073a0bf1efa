// Stand-in for the ads SDK's RemoteConfig (only its completion listener is named).
package com.welvora.ads.util.remote_config;

public class RemoteConfig {
    public interface OnCompleteListener {
        void onComplete();
    }
}
