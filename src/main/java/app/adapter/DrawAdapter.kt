/*
 * Binds a fixed list to RecyclerView rows inflated through data binding. Each bind rewrites every
 * view from the item at that position, so a recycled row keeps nothing from its previous item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DrawCategory
import app.databinding.ImageItemBinding
import app.network.model.DrawListCategoryResult
import com.bumptech.glide.Glide
import com.mivemex.beltetra.R

/**
 * A category's drawings: each image loaded from its URL, a VIP mark on VIP items, and a tap handed
 * to onItemClick with the item and its position.
 */
class DrawAdapter(
    private val context: Context,
    private val items: List<DrawCategory>,
    val result: DrawListCategoryResult?,
    private val onItemClick: (DrawCategory, Int) -> Unit,
) : RecyclerView.Adapter<DrawAdapter.DrawHolder>() {

    class DrawHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawHolder =
        DrawHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_draw_list, parent, false))

    override fun onBindViewHolder(holder: DrawHolder, position: Int) {
        val item = items[position]
        // Glide loads asynchronously, tied to context's lifecycle, and replaces any load still
        // pending on this recycled ImageView.
        Glide.with(context).load(item.imagePath).into(holder.binding.ivImage)
        // Both branches set visibility, so a row reused from a VIP item loses its mark.
        holder.binding.ivVip.visibility = if (item.isVip) View.VISIBLE else View.GONE
        // The listener is replaced on every bind and carries the position as of this bind.
        holder.itemView.setOnClickListener { onItemClick(item, position) }
    }
}
