/*
 * Checks that a view tree contains every view a native ad layout needs, and throws a
 * NullPointerException naming the first one it cannot find. bind() looks the six views up one by
 * one and returns a binding only when all are found. The returned object carries no fields, so
 * callers use bind() purely as a check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.mivemex.beltetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdNativeBinding {

    // The views are only checked for presence, not kept.
    public AdNativeBinding(
            ShimmerFrameLayout rootView,
            ImageView adAppIcon,
            TextView adBody,
            AppCompatButton adCallToAction,
            TextView adHeadline,
            LinearLayout adUnitContent,
            NativeAdView nativeAds
    ) {
    }

    /**
     * Each lookup writes its ID into id before searching. When a view is missing, the break
     * therefore leaves id holding exactly that ID, and the error reports the first missing view in
     * this order.
     */
    public static AdNativeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) rootView.findViewById(id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = (TextView) rootView.findViewById(id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AppCompatButton adCallToAction = (AppCompatButton) rootView.findViewById(id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = (TextView) rootView.findViewById(id);
            if (adHeadline == null) {
                break missingId;
            }

            // This ID comes from the com.welvora.ads R class rather than the app's own, so the
            // layout must use that library's ad_unit_content ID.
            id = com.welvora.ads.R.id.ad_unit_content;
            LinearLayout adUnitContent = (LinearLayout) rootView.findViewById(id);
            if (adUnitContent == null) {
                break missingId;
            }

            id = R.id.nativeAds;
            NativeAdView nativeAds = (NativeAdView) rootView.findViewById(id);
            if (nativeAds == null) {
                break missingId;
            }

            // The root itself is cast to ShimmerFrameLayout. A root of any other type throws
            // ClassCastException even when all six views are present.
            return new AdNativeBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adUnitContent, nativeAds);
        }
        // Reached only through a break. getResourceName turns the int ID into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
