/*
 * Shows a dialog with an optional title and a tappable list of menu items, and reports the chosen
 * item to a callback host. newInstance stores the title, items and message in the arguments
 * bundle, and onCreate reads them back into fields. onAttach resolves the listener before the view
 * exists, and onViewCreated then fills the title and list. A tap on a row sends the item at that
 * position to the listener and closes the dialog.
 */
package com.mitetro.common.android.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.mitetro.common.android.R
import com.mitetro.common.android.widgets.FontableTextView

/**
 * newInstance writes with these keys and onCreate reads with them, so both sides must keep the
 * same strings.
 */
private const val ARG_TITLE: String = "ARG_TITLE"
private const val ARG_MENU_ITEMS: String = "ARG_MENU_ITEMS"
private const val ARG_MESSAGE: String = "ARG_MESSAGE"

class HipagesMenuDialog : DialogFragment() {

    private var myTitle: String? = null
    private var myItems: ArrayList<Item>? = null
    private var myListener: OnCallback? = null
    private var myMessage: String? = null

    data class Item(val id: Int, val title: String) : Parcelable {

        /**
         * Reads must follow the write order in writeToParcel, an int then a string, or fields get
         * swapped or corrupted.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * getParcelableArrayList in onCreate needs this CREATOR companion to rebuild the items.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface OnCallback {
        fun onMsgOptionClick(tag: String?, position: Int, item: Item)
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String? = null, items: ArrayList<Item>, message: String? = null): HipagesMenuDialog {
            return HipagesMenuDialog()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(ARG_TITLE, title)
                            putParcelableArrayList(ARG_MENU_ITEMS, items)
                            putString(ARG_MESSAGE, message)
                        }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog builds the dialog, so the dialog picks it
        // up.
        setStyle(STYLE_NORMAL, R.style.noBoarderDialog)
        myTitle = arguments?.getString(ARG_TITLE)
        myItems = arguments?.getParcelableArrayList(ARG_MENU_ITEMS)
        myMessage = arguments?.getString(ARG_MESSAGE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_hipages_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FontableTextView>(R.id.hiDialogList_lblTitle).text = myTitle
        // The title row is hidden when no title was passed, for example when it is null or "".
        requireView().findViewById<FontableTextView>(R.id.hiDialogList_lblTitle).setVisibility(if (myTitle.isNullOrEmpty()) View.GONE else View.VISIBLE)
        setupMenu()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An activity listener wins over a parent-fragment listener; if neither implements
        // OnCallback, attaching throws.
        if (context is OnCallback) {
            myListener = context
        } else {
            val parentFragment = this.parentFragment
            if (parentFragment is OnCallback) {
                myListener = parentFragment
            }
        }
        if (myListener == null) {
            throw RuntimeException("$context or a target fragment must implement HipagesMenuDialog.OnCallback")
        }
    }

    private fun setupMenu() {
        val adapter: ArrayAdapter<String?>
        val menuTexts = ArrayList<String?>()
        // Null items give an empty list. Titles are added in item order, so a ListView position
        // indexes myItems directly.
        if (myItems != null) {
            for (item in myItems!!) {
                menuTexts.add(item.title)
            }
        }
        adapter = ArrayAdapter(requireContext(), R.layout.lsv_item_simple_text, menuTexts)
        requireView().findViewById<ListView>(R.id.hiDialogList_lsvItems).adapter = adapter
        requireView().findViewById<ListView>(R.id.hiDialogList_lsvItems).onItemClickListener =
            OnItemClickListener { parent, view, position, id ->
                myItems?.let {
                    // tag is this fragment's tag and may be null. The dialog still dismisses when
                    // myItems is null.
                    myListener?.onMsgOptionClick(tag, position, it[position])
                }
                dismiss()
            }
    }
}
