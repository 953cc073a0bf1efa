/*
 * Shows a fixed list of DrawCategory rows in a RecyclerView and picks each row's layout from the
 * item's DrawCategoryType. The type's ordinal is the view type, and onCreateViewHolder turns it
 * back into the enum, so both sides agree however the enum is ordered. Binding fills each holder
 * by its class: resources for categories, a Glide image load for drawing steps, and a native item
 * task for each of the two ad kinds. Every row, ad rows included, reports taps through
 * onItemClick.
 */
package app.ui.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DrawCategory
import app.data.model.DrawCategoryType
import app.databinding.CardBinding
import app.databinding.CategoryItemBinding
import app.databinding.PreviewBinding
import app.network.model.DrawCategoryResult
import com.bumptech.glide.Glide
import com.mivemex.beltetra.R

/**
 * The templates screen's list: one view type per DrawCategoryType. Categories show their icon and
 * name, drawing steps their image, and the ad rows a container the native item tasks fill.
 * It is built only once the server's grouped result has arrived.
 */
class DrawCategoryAdapter(
    private val context: Context,
    private val categories: List<DrawCategory>,
    val result: DrawCategoryResult?,
    private val onItemClick: (DrawCategory, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CategoryHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)
    class DrawStepHolder(val binding: PreviewBinding) : RecyclerView.ViewHolder(binding.root)
    class NativeAdHost(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * LongAds and ShortAds inflate the same layout but get separate holder classes, and that lets
     * onBindViewHolder start a different task for each.
     */
    class ShortNativeAdHost(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categories.size

    override fun getItemViewType(position: Int): Int = categories[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] reverses getItemViewType, and any type without its own branch, the
        // category types among them, gets the category row.
        return when (DrawCategoryType.values()[viewType]) {
            DrawCategoryType.DrawStep -> DrawStepHolder(DataBindingUtil.inflate(inflater, R.layout.item_draw_step_category, parent, false))
            DrawCategoryType.LongAds -> NativeAdHost(DataBindingUtil.inflate(inflater, R.layout.item_header_category, parent, false))
            DrawCategoryType.ShortAds -> ShortNativeAdHost(DataBindingUtil.inflate(inflater, R.layout.item_header_category, parent, false))
            else -> CategoryHolder(DataBindingUtil.inflate(inflater, R.layout.item_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categories[position]
        // Ad rows start a new task on each bind, so a row that scrolls back into view is filled
        // again.
        when (holder) {
            is CategoryHolder -> {
                // A null resource skips its setter, so that row keeps whatever its view already
                // shows.
                item.drawableRes?.let { holder.binding.ivIcon.setImageResource(it) }
                item.categoryNameRes?.let { holder.binding.tvName.setText(it) }
            }
            is DrawStepHolder -> Glide.with(context).load(item.imagePath).into(holder.binding.ivImage)
            is NativeAdHost -> NativeItemTask(context, holder).run()
            is ShortNativeAdHost -> ShortNativeItemTask(context, holder).run()
        }
        // The position is captured at bind time and is passed along with the item.
        holder.itemView.setOnClickListener { onItemClick(item, position) }
    }
}
