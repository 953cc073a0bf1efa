package com.welvora.ads.util;

import f.v.h_2;
import f.v.k_2;
import f.v.q_2;
import f.v.w;

// The lifecycle library locates this adapter by its class name.
public class AppOpenManager_LifecycleAdapter implements h_2 {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(q_2 owner, k_2.a event, boolean onAny, w logger) {
        // Without a logger every matching event reaches the receiver.
        boolean hasLogger = logger != null;
        // onAny calls are dropped; only start, stop and pause reach the receiver.
        if (onAny) {
            return;
        }

        // ON_START goes to onResume; ON_RESUME itself is ignored.
        if (event == k_2.a.ON_START) {
            if (!hasLogger || logger.a("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == k_2.a.ON_STOP) {
            if (!hasLogger || logger.a("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
        if (event == k_2.a.ON_PAUSE) {
            if (!hasLogger || logger.a("onPause", 1)) {
                mReceiver.onPause();
            }
        }
    }
}
