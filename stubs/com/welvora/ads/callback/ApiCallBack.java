// Stand-in for the ads SDK's ApiCallBack (ad-id service ready; empty default).
package com.welvora.ads.callback;

public class ApiCallBack {
    public void onReady() {
    }
}
