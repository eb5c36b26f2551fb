/*
 * Feeds a RecyclerView from one flat list that mixes an optional header, the categories and an
 * optional footer. setCategories rebuilds that list, getItemViewType maps each entry's class to a
 * type code, onCreateViewHolder turns the code into the matching view holder, and onBindViewHolder
 * casts the entry back to feed that holder's update.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import android.view.ViewGroup

import com.mitetro.common.android.utils.UpdateableViewHolder
import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.mitetro.consumer.android.pojo.AssistedJobCategory

class AssistedJobCategoryResultAdapter:RecyclerViewAdapter<UpdateableViewHolder<*>>() {
    /**
     * The int values are the view type codes shared by getItemViewType and onCreateViewHolder.
     */
    private enum class ItemType(val value:Int) {
        HEADER(0), CATEGORY(1), FOOTER(2)
    }

    /**
     * The wrappers give the header and footer strings distinct classes, so getItemViewType can
     * tell them apart from each other.
     */
    private data class CategoriesHeader(val title:String)
    private data class CategoriesFooter(val title:String)

    private val myItems = ArrayList<Any>()

    fun setCategories(header:String, categories:List<AssistedJobCategory>, footer:String) {
        myItems.clear()
        /**
         * An empty header or footer string adds no row, so header "A", two categories and an empty
         * footer give three entries.
         */
        if (header.isNotEmpty()) myItems.add(CategoriesHeader(header))
        myItems.addAll(categories)
        if (footer.isNotEmpty()) myItems.add(CategoriesFooter(footer))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateableViewHolder<*> {
        return when(viewType) {
            ItemType.HEADER.value -> AssistedJobCategoryHeaderViewHolder.newInstance(parent)
            ItemType.CATEGORY.value -> AssistedJobCategoryViewHolder.newInstance(parent)
            ItemType.FOOTER.value -> AssistedJobCategoryFooterViewHolder.newInstance(parent)

            else -> throw IllegalArgumentException("The view type $viewType is not a known type in onCreateViewHolder()")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = myItems[position]
        return when {
            // The classes are compared exactly rather than with is, so a subclass of
            // AssistedJobCategory would reach the exception.
            item::class.java == CategoriesHeader::class.java -> ItemType.HEADER.value
            item::class.java == AssistedJobCategory::class.java -> ItemType.CATEGORY.value
            item::class.java == CategoriesFooter::class.java -> ItemType.FOOTER.value

            else -> throw IllegalArgumentException("The item ${item::class.java} is not a known type")
        }
    }

    override fun onBindViewHolder(viewHolder: UpdateableViewHolder<*>, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        when (viewHolder) {
            is AssistedJobCategoryHeaderViewHolder -> viewHolder.update((myItems[position] as CategoriesHeader).title)
            is AssistedJobCategoryViewHolder -> viewHolder.update(myItems[position] as AssistedJobCategory)
            is AssistedJobCategoryFooterViewHolder -> viewHolder.update((myItems[position] as CategoriesFooter).title)
            else -> {}
        }
    }

    override fun getItemCount(): Int = myItems.size

}
