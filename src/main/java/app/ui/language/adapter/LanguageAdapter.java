/*
 * Shows LanguageItem rows in a RecyclerView, each with a flag image, a name and a background that
 * marks whether it is selected. Taps are passed to the LanguageSelectListener through
 * LanguageItemClickListener. The adapter does not change the selection on a tap, so the listener
 * is expected to call selectItem, which marks the matching items and redraws the whole list.
 */
package app.ui.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivemex.beltetra.R;

import app.ui.language.LanguageItem;
import app.ui.language.LanguageSelectListener;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * May be null, in which case the list shows no rows; selectItem changes the item objects in
     * place.
     */
    public List<LanguageItem> items;
    /**
     * Read by LanguageItemClickListener on each tap, so replacing it also affects rows already
     * bound.
     */
    public LanguageSelectListener listener;



    public LanguageAdapter(Context context,List<LanguageItem> items, LanguageSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void selectItem(LanguageItem item) {
        for (LanguageItem itemSelect : items) {
            // Matching uses equals on name, so each item's own name must be non-null, and if names
            // repeat, every match becomes selected. Example: selecting the item named "English"
            // sets selected to true on that row and to false on every other row.
            itemSelect.selected = itemSelect.name.equals(item.name);
        }
        // Redraws all rows, since both the old and the new selected row change background.
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent yet.
        View itemView  = LayoutInflater.from(context).inflate(R.layout.item_language_v2, parent, false);


        return new LanguageAdapter.LanguageViewHolder(itemView);


    }

    @Override
    public int getItemCount() {
        List<LanguageItem> itemList = this.items;
        // A null list counts as empty.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageItem item = this.items.get(position);
        // onCreateViewHolder only returns LanguageViewHolder, so this check passes for rows this
        // adapter creates.
        if (holder instanceof LanguageViewHolder) {
            ImageView imgAvatar = ((LanguageAdapter.LanguageViewHolder)holder).flagImage;

            // flagResId must name a drawable resource; Context.getDrawable throws if it is not
            // found.
            imgAvatar.setImageDrawable(context.getDrawable(item.flagResId));

            TextView title = ((LanguageAdapter.LanguageViewHolder)holder).titleText;

            title.setText(item.name);
            CardView cardView = ((LanguageViewHolder)holder).cardView;
            // A new listener is set on each bind, so a recycled row reports the item bound now,
            // not the one it showed before.
            cardView.setOnClickListener(new LanguageItemClickListener( this, item));

            // Both branches set the background, because a recycled card may still carry the other
            // state.
            if (item.selected) {
                cardView.setBackgroundResource(R.drawable.bg_item_laguage_select);
            } else {
                cardView.setBackgroundResource(R.drawable.bg_item_laguage_none_select);
            }
        }

    }


    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagImage;
        public TextView titleText;
        public CardView cardView;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            this.flagImage = itemView.findViewById(R.id.img_avatar);
            this.titleText = itemView.findViewById(R.id.tv_title);
            this.cardView = itemView.findViewById(R.id.relay_english);
        }
    }
}
