/*
 * Resolves data-binding objects for this module's layouts and translates between layout tags,
 * layout resource ids and binding-variable ids. getDataBinder turns a layout resource id into a
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names the same
 * layout, and only then builds the matching binding class. getLayoutId goes the other way, from a
 * tag string to a resource id, through InnerLayoutIdLookup. Adding a layout means adding a
 * constant, an entry in both tables and a switch case, all using the same tag text.
 */
package com.mitetro.common.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitetro.common.android.databinding.ItemConversationBindingImpl;
import com.mitetro.common.android.databinding.MessageInputViewBindingImpl;
import com.mitetro.common.android.databinding.MessageStatusViewBindingImpl;
import com.mitetro.common.android.databinding.MessageTemplateViewBindingImpl;
import com.mitetro.common.android.databinding.SbFragmentChannelListBindingImpl;
import com.mitetro.common.android.databinding.SbViewAppBarBindingImpl;
import com.mitetro.common.android.databinding.SbViewChannelPreviewBindingImpl;
import com.mitetro.common.android.databinding.SbViewDialogBindingImpl;
import com.mitetro.common.android.databinding.SbViewDialogListItemBindingImpl;
import com.mitetro.common.android.databinding.SbViewMessageInputBindingImpl;
import com.mitetro.common.android.databinding.SbViewMessagePreviewBindingImpl;
import com.mitetro.common.android.databinding.SbViewMessageRecyclerViewBindingImpl;
import com.mitetro.common.android.databinding.SbViewSelectChannelTypeBindingImpl;
import com.mitetro.common.android.databinding.SbViewStatusFrameBindingImpl;
import com.mitetro.common.android.databinding.SbViewToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ITEMCONVERSATION = 1;

  private static final int LAYOUT_MESSAGEINPUTVIEW = 2;

  private static final int LAYOUT_MESSAGESTATUSVIEW = 3;

  private static final int LAYOUT_MESSAGETEMPLATEVIEW = 4;

  private static final int LAYOUT_SBFRAGMENTCHANNELLIST = 5;

  private static final int LAYOUT_SBVIEWAPPBAR = 6;

  private static final int LAYOUT_SBVIEWCHANNELPREVIEW = 7;

  private static final int LAYOUT_SBVIEWDIALOG = 8;

  private static final int LAYOUT_SBVIEWDIALOGLISTITEM = 9;

  private static final int LAYOUT_SBVIEWMESSAGEINPUT = 10;

  private static final int LAYOUT_SBVIEWMESSAGEPREVIEW = 11;

  private static final int LAYOUT_SBVIEWMESSAGERECYCLERVIEW = 12;

  private static final int LAYOUT_SBVIEWSELECTCHANNELTYPE = 13;

  private static final int LAYOUT_SBVIEWSTATUSFRAME = 14;

  private static final int LAYOUT_SBVIEWTOAST = 15;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_* constants. The capacity of 15
   * equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each resource id is paired with exactly one constant, and each constant needs a case in the
    // switch of getDataBinder, or that layout falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.message_input_view, LAYOUT_MESSAGEINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.message_status_view, LAYOUT_MESSAGESTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.message_template_view, LAYOUT_MESSAGETEMPLATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_fragment_channel_list, LAYOUT_SBFRAGMENTCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_app_bar, LAYOUT_SBVIEWAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_channel_preview, LAYOUT_SBVIEWCHANNELPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_dialog, LAYOUT_SBVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_dialog_list_item, LAYOUT_SBVIEWDIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_message_input, LAYOUT_SBVIEWMESSAGEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_message_preview, LAYOUT_SBVIEWMESSAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_message_recycler_view, LAYOUT_SBVIEWMESSAGERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_select_channel_type, LAYOUT_SBVIEWSELECTCHANNELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_status_frame, LAYOUT_SBVIEWSTATUSFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitetro.common.android.R.layout.sb_view_toast, LAYOUT_SBVIEWTOAST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, get returns the default 0, so the method skips the
    // tag check and returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only thing checked to confirm that the view was inflated from the expected
      // layout, so a view with no tag is rejected before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0" for its layout. For example, the
      // item_conversation id with tag "layout/item_conversation_1" throws IllegalArgumentException
      // rather than returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCONVERSATION: {
          // Calling equals on the string literal means a tag that is not a String simply fails the
          // comparison and reaches the throw below, rather than causing a cast error.
          if("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEINPUTVIEW: {
          if("layout/message_input_view_0".equals(tag)) {
            return new MessageInputViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESTATUSVIEW: {
          if("layout/message_status_view_0".equals(tag)) {
            return new MessageStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGETEMPLATEVIEW: {
          if("layout/message_template_view_0".equals(tag)) {
            return new MessageTemplateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_template_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SBFRAGMENTCHANNELLIST: {
          if("layout/sb_fragment_channel_list_0".equals(tag)) {
            return new SbFragmentChannelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_fragment_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWAPPBAR: {
          if("layout/sb_view_app_bar_0".equals(tag)) {
            return new SbViewAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWCHANNELPREVIEW: {
          if("layout/sb_view_channel_preview_0".equals(tag)) {
            return new SbViewChannelPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_channel_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWDIALOG: {
          if("layout/sb_view_dialog_0".equals(tag)) {
            return new SbViewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWDIALOGLISTITEM: {
          if("layout/sb_view_dialog_list_item_0".equals(tag)) {
            return new SbViewDialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWMESSAGEINPUT: {
          if("layout/sb_view_message_input_0".equals(tag)) {
            return new SbViewMessageInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_message_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWMESSAGEPREVIEW: {
          if("layout/sb_view_message_preview_0".equals(tag)) {
            return new SbViewMessagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_message_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWMESSAGERECYCLERVIEW: {
          if("layout/sb_view_message_recycler_view_0".equals(tag)) {
            return new SbViewMessageRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_message_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWSELECTCHANNELTYPE: {
          if("layout/sb_view_select_channel_type_0".equals(tag)) {
            return new SbViewSelectChannelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_select_channel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWSTATUSFRAME: {
          if("layout/sb_view_status_frame_0".equals(tag)) {
            return new SbViewStatusFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_status_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_SBVIEWTOAST: {
          if("layout/sb_view_toast_0".equals(tag)) {
            return new SbViewToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_view_toast is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is unknown to this mapper, because every switch case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and only for null. No binding is
    // built here, so the method returns null unless that tag is missing, in which case it throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // The HashMap holds boxed Integers, and get returns null for an absent tag. The null check
    // turns that into 0 instead of failing while unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 1 gives "channel", 2 gives
    // "messageList", and 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry, the base adapters mapper, which this mapper reports
    // as its only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder class, so its table is filled only when convertBrIdToString first
   * reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is paired with "_all", while 1 and 2 are paired with the names of this module's
      // binding variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "channel");
      sKeys.put(2, "messageList");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its keys must match the tag
   * literals tested in getDataBinder, or getLayoutId and getDataBinder will disagree about which
   * tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each tag carries the "_0" suffix, which is the same form the switch in getDataBinder
      // requires.
      sKeys.put("layout/item_conversation_0", com.mitetro.common.android.R.layout.item_conversation);
      sKeys.put("layout/message_input_view_0", com.mitetro.common.android.R.layout.message_input_view);
      sKeys.put("layout/message_status_view_0", com.mitetro.common.android.R.layout.message_status_view);
      sKeys.put("layout/message_template_view_0", com.mitetro.common.android.R.layout.message_template_view);
      sKeys.put("layout/sb_fragment_channel_list_0", com.mitetro.common.android.R.layout.sb_fragment_channel_list);
      sKeys.put("layout/sb_view_app_bar_0", com.mitetro.common.android.R.layout.sb_view_app_bar);
      sKeys.put("layout/sb_view_channel_preview_0", com.mitetro.common.android.R.layout.sb_view_channel_preview);
      sKeys.put("layout/sb_view_dialog_0", com.mitetro.common.android.R.layout.sb_view_dialog);
      sKeys.put("layout/sb_view_dialog_list_item_0", com.mitetro.common.android.R.layout.sb_view_dialog_list_item);
      sKeys.put("layout/sb_view_message_input_0", com.mitetro.common.android.R.layout.sb_view_message_input);
      sKeys.put("layout/sb_view_message_preview_0", com.mitetro.common.android.R.layout.sb_view_message_preview);
      sKeys.put("layout/sb_view_message_recycler_view_0", com.mitetro.common.android.R.layout.sb_view_message_recycler_view);
      sKeys.put("layout/sb_view_select_channel_type_0", com.mitetro.common.android.R.layout.sb_view_select_channel_type);
      sKeys.put("layout/sb_view_status_frame_0", com.mitetro.common.android.R.layout.sb_view_status_frame);
      sKeys.put("layout/sb_view_toast_0", com.mitetro.common.android.R.layout.sb_view_toast);
    }
  }
}
