/*
 * Builds two kinds of KitDialog and sets their fields directly. A list dialog sits full width at
 * the bottom of the screen; a tap on an action closes the dialog and then reports the action. A
 * warning dialog sits in the centre at the given width; each of its two buttons closes the dialog
 * and then calls its own listener. Which kind is shown depends only on which fields are set: items
 * first, then title.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.utils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.databinding.SbViewDialogBinding;
import com.mitetro.common.android.databinding.SbViewDialogListItemBinding;
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnItemClickListener;
import com.mitetro.common.android.ui.messagecentrebird.base.model.DialogListItem;

/**
 * Builds the message centre's dialogs: a list of actions at the bottom of the screen, and a warning
 * with a negative and a positive button.
 */
public class DialogUtils {
    public static KitDialog buildItemsBottom(DialogListItem[] items, OnItemClickListener<DialogListItem> listener) {
        KitDialog dialog = new KitDialog();
        dialog.myItems = items;
        dialog.myItemClickListener = listener;
        return dialog;
    }

    /**
     * The width is in pixels or is a LayoutParams constant; the dialog is centred at that width.
     */
    public static KitDialog buildWarning(String title, int width, String negativeText, View.OnClickListener negativeClick,
                                         String positiveText, View.OnClickListener positiveClick) {
        KitDialog dialog = new KitDialog();
        dialog.myTitle = title;
        dialog.myWidth = width;
        dialog.myNegativeText = negativeText;
        dialog.myNegativeClick = negativeClick;
        dialog.myPositiveText = positiveText;
        dialog.myPositiveClick = positiveClick;
        return dialog;
    }

    /**
     * A dialog of sb_view_dialog. Its listeners are not kept when the screen is made again, so a
     * dialog restored without them closes.
     */
    public static class KitDialog extends AppCompatDialogFragment {
        private static final String TAG = "KitDialog";
        private DialogListItem[] myItems;
        private OnItemClickListener<DialogListItem> myItemClickListener;
        private String myTitle;
        /**
         * WRAP_CONTENT is the width when no width is given.
         */
        private int myWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private String myNegativeText;
        private View.OnClickListener myNegativeClick;
        private String myPositiveText;
        private View.OnClickListener myPositiveClick;

        /** Shows the dialog unless one of the kit's dialogs is already shown. */
        public void showSingle(FragmentManager fragmentManager) {
            // Every KitDialog uses the same tag. While any KitDialog is shown, a new one is
            // dropped, not queued.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                show(fragmentManager, TAG);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A dialog the system makes again has lost its fields, so it closes at once;
            // dismissAllowingStateLoss works even after the state is saved.
            if (myItems == null && myTitle == null) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            SbViewDialogBinding binding = SbViewDialogBinding.inflate(inflater, container, false);
            // No dialog built here uses the message text, so it is always hidden.
            binding.tvDialogMessage.setVisibility(View.GONE);
            // The items win if both items and a title are set; the builders here set only one of
            // them.
            if (myItems != null) {
                binding.sbTopPanel.setVisibility(View.GONE);
                binding.sbButtonPanel.setVisibility(View.GONE);
                binding.rvSelectView.setVisibility(View.VISIBLE);
                binding.rvSelectView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
                binding.rvSelectView.setAdapter(new ItemAdapter());
            } else if (myTitle != null) {
                binding.tvDialogTitle.setText(myTitle);
                binding.btNegative.setText(myNegativeText);
                binding.btNegative.setOnClickListener(v -> {
                    // The dialog is closed before the listener runs, so the listener can show
                    // another KitDialog under the same tag.
                    dismiss();
                    myNegativeClick.onClick(v);
                });
                binding.btPositive.setText(myPositiveText);
                binding.btPositive.setOnClickListener(v -> {
                    dismiss();
                    myPositiveClick.onClick(v);
                });
            }
            return binding.getRoot();
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() != null ? getDialog().getWindow() : null;
            if (window != null) {
                // This is done in onStart because the dialog's window exists by then. Items fill
                // the width and sit at the bottom; a warning uses its width and sits in the
                // centre.
                window.setLayout(myItems != null ? ViewGroup.LayoutParams.MATCH_PARENT : myWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(myItems != null ? Gravity.BOTTOM : Gravity.CENTER);
            }
        }

        private static class ItemHolder extends RecyclerView.ViewHolder {
            private final SbViewDialogListItemBinding myBinding;

            ItemHolder(SbViewDialogListItemBinding binding) {
                super(binding.getRoot());
                myBinding = binding;
            }
        }

        private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
            @Override
            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemHolder(SbViewDialogListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(ItemHolder holder, int position) {
                SbViewDialogListItemBinding binding = holder.myBinding;
                DialogListItem item = myItems[position];
                // The key is used as a string resource id, so each action's key doubles as its
                // label.
                binding.name.setText(item.getKey());
                binding.iconLeft.setImageResource(item.getIcon());
                holder.itemView.setOnClickListener(v -> {
                    dismiss();
                    // The position is read when the tap happens, while the item is the one bound
                    // to this row.
                    myItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), item);
                });
            }

            @Override
            public int getItemCount() {
                return myItems.length;
            }
        }
    }
}
