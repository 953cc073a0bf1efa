package app.ads.vendor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivemex.beltetra.R;

import g.g.a.g_2;
import g.g.a.h_2;
import g.g.a.l.m_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

/**
 * Pager adapter that shows one GuideItem per page: image, title and content.
 */
public class TutorialPagerAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<GuideItem> items;

    public class GuideViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public ImageView guideImage;
        public TextView titleView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            RelativeLayout rlImg = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            this.guideImage = (ImageView) itemView.findViewById(R.id.img_guide);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public TutorialPagerAdapter(ArrayList<GuideItem> items2, Context context2) {
        this.items = items2;
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        ArrayList<GuideItem> arrayList = this.items;
        // A null list reports zero pages instead of throwing, so onBindViewHolder is never reached
        // with it.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder viewHolder = (GuideViewHolder) holder;
        GuideItem itemPager = this.items.get(position);
        h_2 requestManager = g.g.a.b.d(this.context);
        Integer imageResId = itemPager.imageResId;
        Objects.requireNonNull(requestManager);
        g_2 requestBuilder = new g_2<>(requestManager.b, requestManager, Drawable.class, requestManager.c);
        requestBuilder.F = imageResId;
        requestBuilder.I = true;

        // Resource images are keyed by the app version and the current night mode
        Context builderContext = requestBuilder.A;
        String packageName = builderContext.getPackageName();
        m_2 versionKey = g.g.a.q.b.a.get(packageName);
        // The version key is built once per package and cached. putIfAbsent keeps whichever key
        // was stored first if two threads race, so every load shares one key.
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                packageInfo = null;
            }
            // Without package info, a random UUID stands in for the version code. That key lasts
            // only as long as the cached entry.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            g.g.a.q.d_2 newKey = new g.g.a.q.d_2(version);
            versionKey = g.g.a.q.b.a.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK. Combining these bits with the version key
        // makes a day/night switch produce a different signature.
        int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
        g.g.a.q.a signature = new g.g.a.q.a(nightMode, versionKey);
        requestBuilder.a((g.g.a.p.e_2) new g.g.a.p.e_2().l(signature)).t(viewHolder.guideImage);
        viewHolder.titleView.setText(itemPager.title);
        viewHolder.contentView.setText(itemPager.content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new GuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guid, parent, false));
    }
}
