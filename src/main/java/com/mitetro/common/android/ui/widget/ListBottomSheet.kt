/*
 * Bottom sheet dialog that shows an optional title and one clickable row per ListItem, with text
 * alignment and icon side taken from its arguments. newInstance packs everything into the
 * arguments bundle, and onViewCreated reads it back and inflates the rows. onAttach resolves the
 * click receiver from the host activity or the parent fragment; a row click dismisses the sheet
 * and passes the row's string resource id to that receiver.
 */
package com.mitetro.common.android.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitetro.common.android.R

class ListBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so clicks after detach reach no receiver.
     */
    private var myListener: BottomSheetListItemClick? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.list_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null title given to newInstance comes back as the empty string, so the title view's
        // visibility is left unchanged.
        val title = requireArguments().getString(ARG_TITLE, "")
        val items = arguments?.getParcelableArrayList<ListItem>(ARG_ITEM_LIST)
        // Stored as enum names; valueOf throws if the name matches no constant, and a missing key
        // falls back to LEFT.
        val alignment = TextAlignment.valueOf(
            requireArguments().getString(ARG_TEXT_ALIGNMENT, TextAlignment.LEFT.name)
        )

        val iconPosition = IconPosition.valueOf(
            requireArguments().getString(ARG_ICON_POSITION, IconPosition.LEFT.name)
        )

        val mainContainer = view.findViewById<ViewGroup>(R.id.list_bottom_sheet_vgMain)

        if (title.isNotBlank()) {
            with(view.findViewById<TextView>(R.id.list_bottom_sheet_tvTitle)) {
                visibility = View.VISIBLE
                text = title
            }
        }

        // Each row is inflated against mainContainer for its layout params but is only attached by
        // addView at the end of the loop; a null list adds no rows.
        items?.forEach { item ->
            val itemContainer = layoutInflater.inflate(R.layout.item_list_bottom_sheet, mainContainer, false)
            val titleTv = itemContainer.findViewById<TextView>(R.id.item_bottom_sheet_tvTitle)
            titleTv.gravity = when (alignment) {
                TextAlignment.LEFT -> Gravity.START
                TextAlignment.CENTER -> Gravity.CENTER
                TextAlignment.RIGHT -> Gravity.END
            }
            // The string resource id also serves as the row's identity in the click callback.
            titleTv.text = getString(item.key)
            titleTv.setTextColor(resources.getColor(item.textColor))
            // With an icon, only the image view on the side chosen by iconPosition is made visible
            // and filled.
            item.icon?.let { icon ->
                val iconImageView: ImageView = when (iconPosition) {
                    IconPosition.LEFT -> itemContainer.findViewById(R.id.item_bottom_sheet_imgIconLeft)
                    IconPosition.RIGHT -> itemContainer.findViewById(R.id.item_bottom_sheet_imgIconRight)
                }
                iconImageView.visibility = View.VISIBLE
                iconImageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), icon))
            }
            itemContainer.setOnClickListener {
                dismiss()
                myListener?.onListItemClick(item.key)
            }
            mainContainer.addView(itemContainer)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is checked first, so it wins when both it and the parent fragment
        // implement the interface.
        when {
            context is BottomSheetListItemClick -> {
                myListener = context
            }
            parentFragment != null && parentFragment is BottomSheetListItemClick -> {
                myListener = parentFragment as BottomSheetListItemClick
            }
        }
        if (myListener == null) {
            throw RuntimeException("$context or a target fragment must implement MessagesFragment.OnCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            title: String?,
            items: ArrayList<ListItem>,
            textAlignment: TextAlignment = TextAlignment.LEFT,
            iconPosition: IconPosition = IconPosition.LEFT
        ) = ListBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putParcelableArrayList(ARG_ITEM_LIST, items)
                putString(ARG_TEXT_ALIGNMENT, textAlignment.name)
                putString(ARG_ICON_POSITION, iconPosition.name)
            }
        }

    }

    enum class TextAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    enum class IconPosition {
        LEFT,
        RIGHT
    }

    /**
     * The parcel holds key, textColor, then a flag: 1 followed by the icon id, or 0 alone when
     * icon is null. For example, icon 5 writes [key, color, 1, 5] and no icon writes [key, color,
     * 0]. The reading constructor must follow the same order.
     */
    data class ListItem(
        @StringRes val key: Int,
        @ColorRes val textColor: Int,
        @DrawableRes val icon: Int? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(key)
                writeInt(textColor)
                icon?.let {
                    writeInt(1)
                    writeInt(it)
                } ?: run {
                    writeInt(0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Parcelable can rebuild the item list from the arguments bundle.
         */
        companion object CREATOR : Parcelable.Creator<ListItem> {
            override fun createFromParcel(parcel: Parcel): ListItem {
                return ListItem(parcel)
            }

            override fun newArray(size: Int): Array<ListItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface BottomSheetListItemClick {
        fun onListItemClick(name: Int)
    }

}
