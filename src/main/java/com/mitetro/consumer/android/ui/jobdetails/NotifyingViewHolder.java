/*
 * One row for an unhired assignment. update shows the site's picture, contact and name, and clears
 * the message box. Tapping send builds a Message for the site and consumer's conversation from
 * MessageMgr. It posts the message through ConsumerApiServices with the job id and getBanana,
 * disabling input and showing a spinner while the call runs. On success the input and button are
 * hidden, the sent icons appear and the listener is told; on failure the controls are re-enabled.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.SendingMessage;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.utils.UpdateableViewHolder;
import com.mitetro.common.android.widgets.ProfileView;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import java.util.Calendar;

public class NotifyingViewHolder extends UpdateableViewHolder<ConsumerJobAssignment> {

    @BindView(R.id.notifying_profilePic)
    ProfileView myImgProfilePic;
    @BindView(R.id.notifying_lblTradieName)
    TextView myLblTradieName;
    @BindView(R.id.notifying_lblBusinessName)
    TextView myLblBusinessName;
    @BindView(R.id.notifying_btnNotify)
    Button myBtnSend;
    @BindView(R.id.notifying_imgSent)
    ImageView myImgSent;
    @BindView(R.id.notifying_imgSentMore)
    ImageView myImgSentMore;
    @BindView(R.id.notifying_txbMessage)
    EditText mytxbMessage;
    @BindView(R.id.notifying_progress)
    ProgressBar myProgress;

    private OnMessageSent myListener;

    /**
     * This is null until update runs, so the click and focus handlers assume update came first.
     */
    ConsumerJobAssignment myConsumerJobAssignment;

    private EventBuilder myEventBuilder;

    public interface OnMessageSent {
        void onMessageSent(Message message);
    }

    public NotifyingViewHolder(View itemView) {
        super(itemView);

        // The event builder comes from the app-wide registry, not from the row's parent.
        myEventBuilder = ApplicationRegistry.getAppContext().getAppServicesComponent().getEventBuilder();
    }

    @OnClick(R.id.notifying_btnNotify)
    void onSendClick() {
        String msg = mytxbMessage.getText().toString();

        // TextUtils.isEmpty only checks for null or zero length. Empty text is ignored with no
        // tracking, but whitespace-only text is sent.
        if (TextUtils.isEmpty(msg))
            return;

        sendMsg(createMessage(msg));
        // The event is logged right after the request is queued, whether or not the send later
        // succeeds.
        EventBuilderExtensionsKt.trackPressButton(myEventBuilder, ConsumerEventCategory.HIRE, ConsumerEventAction.SEND_PERSONALISED_MESSAGE, "Send", new JobContext(myConsumerJobAssignment), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
    }

    @OnFocusChange(R.id.notifying_txbMessage)
    void onMessageFocusChange(boolean hasFocus){
        // Only gaining focus is tracked, so each return to the box logs another "Input" event.
        if (hasFocus){
            EventBuilderExtensionsKt.trackPressButton(myEventBuilder, ConsumerEventCategory.HIRE, ConsumerEventAction.SEND_PERSONALISED_MESSAGE, "Input", new JobContext(myConsumerJobAssignment), new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
        }
    }

    public static NotifyingViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false; the caller adds the returned view itself.
        View view = inflater.inflate(R.layout.item_notifying_others, parent, false);
        return new NotifyingViewHolder(view);
    }

    @Override
    public void update(ConsumerJobAssignment consumerJobAssignment) {
        myConsumerJobAssignment = consumerJobAssignment;

        myImgProfilePic.setImage(myConsumerJobAssignment.getSiteThumbnail());
        myLblTradieName.setText(myConsumerJobAssignment.getSiteContactName());
        myLblBusinessName.setText(myConsumerJobAssignment.getSiteName());
        // The box is cleared, but visibility is not reset.
        mytxbMessage.setText("");
    }

    public OnMessageSent getListener() {
        return myListener;
    }

    public void setListener(OnMessageSent listener) {
        myListener = listener;
    }

    private Message createMessage(String message) {
        // The returned conversation is dereferenced directly below, so one must exist for this
        // site and consumer id. getConsumerId is narrowed with intValue.
        Conversation conversation = MessageMgr.getInstance().getConversation(
                myConsumerJobAssignment.getSiteId(),
                myConsumerJobAssignment.getConsumerId().intValue());

        Message msg = new Message();
        // The id is the clock in milliseconds as text; a reading of 1234567 becomes "1234567". Two
        // messages built in the same millisecond share an id.
        msg.setId(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        msg.setConversationId(conversation.getId());
        msg.setSiteId(conversation.getSiteId());
        msg.setContact(conversation.getContactName(), conversation.getContactId().intValue());
        msg.setBody(message.toString());
        msg.setRead(true);
        msg.setCreatedDate(Calendar.getInstance());

        return msg;
    }

    private void sendMsg(final Message message) {
        // Input is disabled before the request, so a second tap cannot start another send while
        // one is in flight.
        showProgress();
        ApiService apiService = ConsumerApiServices.sendMessage(message, myConsumerJobAssignment.getJobId(), myConsumerJobAssignment.getBanana());

        apiService.setFailedListener(new ApiService.ApiFailedResponse() {
            @Override
            public void onFailure(Throwable t) {
                // The typed text stays in place, so the user can tap send again.
                hideProgress();
            }
        }).enqueue(new ApiService.ApiResponse<ModelBase<SendingMessage>>() {
            @Override
            public void onResponse(ModelBase<SendingMessage> response) {
                hideProgress();
                // Nothing in this class makes these views visible again, so a row shows the sent
                // state from here on.
                mytxbMessage.setVisibility(View.GONE);
                myBtnSend.setVisibility(View.GONE);
                myImgSent.setVisibility(View.VISIBLE);
                myImgSentMore.setVisibility(View.VISIBLE);

                // send callback indicating that this message is sent.
                if (myListener != null) {
                    myListener.onMessageSent(message);
                }
            }
        });
    }


    private void showProgress() {
        mytxbMessage.setEnabled(false);
        myBtnSend.setEnabled(false);
        myProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mytxbMessage.setEnabled(true);
        myBtnSend.setEnabled(true);
        myProgress.setVisibility(View.GONE);
    }
}
