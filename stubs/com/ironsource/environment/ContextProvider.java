// Stand-in for ironSource's ContextProvider; the SDK's init would set the context, and nothing here runs it.
package com.ironsource.environment;

import android.content.Context;

public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context applicationContext;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
