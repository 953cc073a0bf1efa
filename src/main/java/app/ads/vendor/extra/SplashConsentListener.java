/*
 * Runs once the consent check finishes: it initializes AdMob only when ads may be requested, then
 * sets up Firebase Remote Config for the splash. The steps reset Remote Config, set a one-hour
 * minimum fetch interval, parse the remote_config_defaults XML into a map and install it as
 * defaults. They then start fetchAndActivate with a RemoteConfigListener, which saves the values
 * and calls initAds. Remote Config is set up even when ads are refused, so the splash still
 * reaches initAds.
 */
package app.ads.vendor.extra;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.welvora.ads.R;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.AdsConsentManager;
import com.mivemex.beltetra.ui.splash.SplashScreenActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public final class SplashConsentListener implements AdsConsentManager.UMPResultListener {
    public final SplashScreenActivity activity;

    public SplashConsentListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckUMPSuccess(boolean canRequestAds) {
        SplashConsentListener.setupRemoteConfig(this.activity, canRequestAds);
    }

    private static final void setupRemoteConfig(SplashScreenActivity activity, boolean canRequestAds) {
        if (canRequestAds)
            Admob.getInstance().initAdmod(activity.getApplicationContext(), null);
        RemoteConfigListener remoteConfigListener = new RemoteConfigListener(activity);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // reset deletes activated, fetched and default values and restores default settings, which
        // is why the settings and defaults are applied again right after it.
        remoteConfig.reset();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds, so fetches that reach the network are at least one hour apart.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(settings);

        // Read the key/value entries of the defaults XML into a map
        Context configContext = activity.getApplicationContext();
        // Values are kept as strings; Remote Config converts them when they are read as boolean or
        // long.
        HashMap<String, Object> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // The loop records the open tag's name and captures TEXT only under key or value;
                // at each closing entry tag the pair is stored. For example, an entry with key
                // open_splash and value true gives "open_splash" -> "true".
                for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Clearing both fields stops the next entry from reusing a key or
                            // value left over from this one.
                            key = null;
                            value = null;
                        }
                        // Cleared at every end tag, so whitespace text between tags is not
                        // credited to the last open tag.
                        tagName = null;
                    } else if (eventType == XmlResourceParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in the map and are still installed as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // The parser is closed on every path, including after a parse error.
            if (xml != null) xml.close();
        }
        remoteConfig.setDefaultsAsync(defaults);
        // The listener is attached last, after the defaults have been handed to Remote Config.
        remoteConfig.fetchAndActivate().addOnCompleteListener(remoteConfigListener);
    }
}
