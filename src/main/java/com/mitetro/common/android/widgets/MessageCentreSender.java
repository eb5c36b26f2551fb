/*
 * Message composer row made of a text field, a send button, an overflow button and a strip of
 * optional extra buttons, inflated from message_centre_sender. All user actions are forwarded to
 * one MessageCentreClick listener set through setSenderClickListener; with no listener, clicks are
 * ignored. Extra buttons are created on demand per integer tag, cached in a map, and given equal
 * widths in the extras strip. The send button is enabled only while the trimmed text is non-empty,
 * and focusing the text field records a tracking event.
 */
package com.mitetro.common.android.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.R;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;

import java.util.HashMap;
import java.util.Map;

public class MessageCentreSender extends LinearLayout {

    /**
     * Callbacks for the composer; the tags are the integers the caller passed to addExtra or
     * setVisibilityOfOverflowButton.
     */
    public interface MessageCentreClick {
        void onSendClick(CharSequence text);
        void onMoreButtonClick(int buttonTag);
        void onExtraClick(int tag);
        void onMessageTextChanged(int length);
    }

    private EditText myTxbText;
    private ImageButton myOverflowBtn;
    private LinearLayout myVgExtras;
    private TextView mySendBtn;

    /**
     * Every extra button ever created, by tag; entries stay here after clearExtras removes the
     * buttons from the layout.
     */
    private Map<Integer, View> myExtraButtons;

    /**
     * Compound drawable padding read from a freshly inflated extra button. It is restored when an
     * extra with text reuses a button whose padding was set to 0.
     */
    private int myExtraDrawablePadding;

    private MessageCentreClick myExtraClickListener;

    public MessageCentreSender(Context context) {
        super(context);
        init(context);
    }

    public MessageCentreSender(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageCentreSender(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public MessageCentreSender(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public MessageCentreClick getExtraClickListener() {
        return myExtraClickListener;
    }

    public void setSenderClickListener(MessageCentreClick myExtraClickListener) {
        this.myExtraClickListener = myExtraClickListener;
    }

    /**
     * Checks the cache, not the layout, so it stays true for a tag after clearExtras.
     */
    public boolean hasExtra(int tag){
        return myExtraButtons.containsKey(tag);
    }

    /**
     * Calling again with an existing tag reuses the cached button, re-adds it to the strip if
     * clearExtras removed it, and replaces its text and icon.
     */
    public void addExtra(int tag, int imageRes, String text){
        View extraButton = myExtraButtons.get(tag);
        if(extraButton == null){
            extraButton = LayoutInflater.from(getContext()).inflate(R.layout.message_center_btnextra, myVgExtras, false);
            extraButton.setTag(tag);
            extraButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(myExtraClickListener != null){
                        myExtraClickListener.onExtraClick((int)v.getTag());
                    }
                }
            });
            myExtraButtons.put(tag, extraButton);
            myExtraDrawablePadding = ((TextView) extraButton.findViewById(R.id.msgSender_btn)).getCompoundDrawablePadding();
        }
        if(myVgExtras.findViewWithTag(extraButton.getTag()) == null) {
            LayoutParams layoutParams = (LayoutParams) extraButton.getLayoutParams();
            // Width 0 with weight 1 splits the strip equally, so three extras each get a third.
            layoutParams.width = 0;
            layoutParams.weight = 1;
            extraButton.setLayoutParams(layoutParams);
            myVgExtras.addView(extraButton);
        }

        TextView txbExtraButton = extraButton.findViewById(R.id.msgSender_btn);
        txbExtraButton.setText(text);
        txbExtraButton.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
        // With no text the icon stands alone, so the gap after it is dropped.
        if(TextUtils.isEmpty(text)){
            txbExtraButton.setCompoundDrawablePadding(0);
        } else {
            txbExtraButton.setCompoundDrawablePadding(myExtraDrawablePadding);
        }
    }

    public void clearExtras(){
        myVgExtras.removeAllViews();
    }

    /**
     * The overflow click handler unboxes this tag, so this must be called before the overflow
     * button can be clicked.
     */
    public void setVisibilityOfOverflowButton(int tag, int visibility){
        myOverflowBtn.setTag(tag);
        myOverflowBtn.setVisibility(visibility);
    }

    public void clearText(){
        myTxbText.setText("");
    }

    public void openSoftKeyboard(){
        // Requesting focus also fires the focus listener and so records the tracking event.
        myTxbText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.showSoftInput(myTxbText, InputMethodManager.SHOW_FORCED);
    }

    public void setPrefill(String text){
        myTxbText.setText(text);
    }

    private void init(Context context) {
        myExtraButtons = new HashMap<>();
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.message_centre_sender, this, true);
        myTxbText = findViewById(R.id.mcsender_txbText);

        myOverflowBtn = findViewById(R.id.mcsender_overflowBtn);
        myOverflowBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myExtraClickListener != null){
                    myExtraClickListener.onMoreButtonClick((int)myOverflowBtn.getTag());
                }
            }
        });
        myVgExtras = findViewById(R.id.mcsender_vgExtras);
        mySendBtn = findViewById(R.id.mcsender_btnSend);
        mySendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myExtraClickListener != null){
                    // The listener receives the field's live Editable, which later edits such as
                    // clearText will change.
                    myExtraClickListener.onSendClick(myTxbText.getText());
                }
            }
        });

        myTxbText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               String typedText = myTxbText.getText().toString();
                // Whitespace counts as empty: "  hi " enables send and reports length 2, while "
                // " disables it and reports 0.
                if(typedText.trim().length() > 0){
                    mySendBtn.setEnabled(true);
                }
                else{
                    mySendBtn.setEnabled(false);
                }
                if(myExtraClickListener != null){
                    myExtraClickListener.onMessageTextChanged(typedText.trim().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        myTxbText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is tracked; losing focus does nothing.
                if(hasFocus){
                    EventBuilderExtensionsKt.trackPressField(((HipApplication)getContext().getApplicationContext()).getAppServicesComponent().getEventBuilder(), EventCategoryImpl.MESSAGES, EventActionImpl.SEND_MESSAGE,  "Text",
                            new PlatformFeatureContext()
                            .addValues(EventPlatformContext.MESSAGE_CENTRE.toString(), EventPlatformContext.CONVERSATION.toString()));

                }
            }
        });

        // The field starts empty and onTextChanged runs only after an edit, so send is disabled
        // here to match.
        mySendBtn.setEnabled(false);
    }
}
