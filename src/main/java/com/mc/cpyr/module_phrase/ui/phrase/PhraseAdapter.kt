/*
 * Binds a nullable list of PhraseItem to rows that each hold one icon and one text view, choosing
 * what each row shows from the item's text, highlighted flag and subText. setItems swaps the whole
 * list and makes every row rebind, and a null list counts as zero rows.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_phrase.R
import com.mc.cpyr.module_phrase.model.PhraseItem
import org.jetbrains.anko.imageResource

class PhraseAdapter(
    private var items: List<PhraseItem>?
) : RecyclerView.Adapter<PhraseAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If items is null the item here is null, and the branch below shows the icon alone.
        items?.get(position).also { item ->
            if (item == null) {
                holder.icon.visibility = View.VISIBLE
                holder.text.visibility = View.GONE
                return
            }

            // Records on the item the adapter position it was last bound to.
            item.position = position
            if (TextUtils.isEmpty(item.text)) {
                holder.icon.visibility = View.GONE
                holder.text.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE
                // Highlighted rows show the highlighted drawable and the subText instead of text,
                // hiding the text view when subText is empty; other rows show text with the plain
                // drawable.
                if (item.highlighted) {
                    holder.icon.imageResource = R.drawable.highlighted
                    if (!TextUtils.isEmpty(item.subText)) {
                        holder.text.visibility = View.VISIBLE
                        holder.text.text = item.subText
                    } else {
                        holder.text.visibility = View.GONE
                    }
                } else {
                    holder.text.visibility = View.VISIBLE
                    holder.text.text = item.text
                    holder.icon.imageResource = R.drawable.plain
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item, parent, false)
        return ViewHolder(view)
    }

    /**
     * 设置成员，通知数据集刷新
     * @param cloneItems 所有项的集合
     */
    fun setItems(cloneItems: List<PhraseItem>?) {
        items = cloneItems
        // Rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
        val text: AppCompatTextView = itemView.findViewById(R.id.text)
    }
}
