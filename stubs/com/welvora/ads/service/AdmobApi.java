// Stand-in for the ads SDK's AdmobApi (ad-id service): no server exists; the app's own ids are used.
package com.welvora.ads.service;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.callback.ApiCallBack;

public class AdmobApi {
    private static AdmobApi instance;

    public static synchronized AdmobApi getInstance() {
        if (instance == null) {
            instance = new AdmobApi();
        }
        return instance;
    }

    /** Nothing is fetched: the service is ready at once with the ids the app holds itself. */
    public void init(Context context, String linkServer, String appId, ApiCallBack callBack) {
        Log.d("AdmobApi", "init: no ad-id server, ready with the app's own ids");
        callBack.onReady();
    }
}
