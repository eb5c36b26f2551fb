/*
 * Adapter that shows an array of HomeCategory as rows, each with an image and a caption. The row
 * layout comes from the constructor, so one class can serve lists with different looks. A tap on a
 * row is passed to the listener with the category and with the selector this adapter was built
 * with, so one listener can tell which list it came from. setItems replaces the whole array and
 * redraws every row.
 */
package com.mitetro.consumer.android.ui.homequotes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.HomeCategory
import com.mitetro.consumer.android.ui.repository.selector.HomeCategorySelector

/**
 * Adapter to handle job categories
 */
class CategoryAdapter(private val myCategorySelector: HomeCategorySelector, private val myLayoutId: Int, private val myListener: CategoryListener) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var myCategories: Array<HomeCategory> = emptyArray()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(myLayoutId, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return myCategories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = myCategories[position]
        // The click listener is set again on every bind because holders are recycled. The lambda
        // captures the category at this position, not the holder.
        holder.itemView.setOnClickListener { myListener.onItemSelected(category, myCategorySelector) }
        holder.textViewName.text = category.caption
        holder.imageView.setImageResource(category.imageResourceId)
    }

    fun setItems(categories: Array<HomeCategory>) {
        myCategories = categories
        // This refreshes all rows at once, with no per-item change animations.
        notifyDataSetChanged()
    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout passed as myLayoutId must contain both of these ids. A missing view fails
         * here when the holder is created, because the properties are non-null.
         */
        val imageView: ImageView = itemView.findViewById(R.id.category_imageView)
        val textViewName: TextView = itemView.findViewById(R.id.category_textViewName)

    }

    interface CategoryListener {
        fun onItemSelected(category: HomeCategory, categorySelector: HomeCategorySelector)
    }
}
