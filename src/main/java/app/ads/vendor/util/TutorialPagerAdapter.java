/*
 * RecyclerView adapter that binds each GuideItem to an item_guid page. The inflated views are
 * looked up once per holder; on each bind the image is loaded through Glide and the title and
 * content are set as text.
 */
package app.ads.vendor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivemex.beltetra.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TutorialPagerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null, in which case getItemCount reports zero pages.
     */
    public ArrayList<GuideItem> items;

    /**
     * Inner, non-static class holding the three view references so binding needs no findViewById
     * calls.
     */
    public class GuideViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public ImageView guideImage;
        public TextView titleView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            this.guideImage = itemView.findViewById(R.id.img_guide);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    public TutorialPagerAdapter(ArrayList<GuideItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only GuideViewHolder.
        GuideViewHolder viewHolder = (GuideViewHolder) holder;
        GuideItem itemPager = this.items.get(position);
        // Glide uses the context given to the constructor, not the holder's view, to scope the
        // image load.
        Glide.with(this.context).load(itemPager.imageResId).into(viewHolder.guideImage);
        viewHolder.titleView.setText(itemPager.title);
        viewHolder.contentView.setText(itemPager.content);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, and attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new GuideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guid, parent, false));
    }
}
