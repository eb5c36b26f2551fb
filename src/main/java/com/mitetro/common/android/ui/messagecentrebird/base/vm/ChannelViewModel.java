package com.mitetro.common.android.ui.messagecentrebird.base.vm;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitetro.common.android.ui.messagecentrebird.base.model.FileInfo;
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;
import com.mitetro.common.android.ui.messagecentrebird.base.model.TimelineMessage;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The messages of one channel as its screen shows them, newest first: the messages being sent or
 * failed, then the sent ones loaded so far, each day's first message preceded (above it, so after it
 * in the list) by a day separator. Pages follow the list's order: the next page holds older messages,
 * the previous page newer ones. It loads pages around a starting time, follows the channel's events,
 * and sends, resends and deletes the user's messages.
 */
public class ChannelViewModel extends ViewModel {
    private static final long LOAD_TIMEOUT_SECONDS = 30;

    /**
     * One state of the list.
     */
    public static class MessageData {
        private final List<OverridableBaseMessage> myMessages;

        MessageData(List<OverridableBaseMessage> messages) {
            myMessages = messages;
        }

        public List<OverridableBaseMessage> getMessages() {
            return myMessages;
        }
    }

    private final GroupChannel myChannel;
    private final MessageListParams myParams;
    private final String myHandlerId = "ChannelViewModel" + System.identityHashCode(this);
    private final MutableLiveData<MessageData> myMessageList = new MutableLiveData<>();
    private final MutableLiveData<List<User>> myTypingMembers = new MutableLiveData<>();
    /** Sent messages by id. */
    private final Map<Long, BaseMessage> mySentMessages = new LinkedHashMap<>();
    /** Messages being sent or failed, oldest first. */
    private final List<BaseMessage> myPendingMessages = new ArrayList<>();
    /** Newer messages are still to load. */
    private volatile boolean myHasPrevious = false;
    /** Older messages are still to load. */
    private volatile boolean myHasNext = true;

    public ChannelViewModel(GroupChannel channel, MessageListParams params) {
        myChannel = channel;
        myParams = params;
        SendbirdChat.addChannelHandler(myHandlerId, new GroupChannelHandler() {
            @Override
            public void onMessageReceived(GroupChannel channel, BaseMessage message) {
                // While newer pages are still to load, a new message comes with them.
                if (isThisChannel(channel) && !myHasPrevious) {
                    synchronized (ChannelViewModel.this) {
                        mySentMessages.put(message.getMessageId(), message);
                    }
                    notifyDataChanged();
                    myChannel.markAsRead(null);
                }
            }

            @Override
            public void onMessageDeleted(GroupChannel channel, long messageId) {
                if (isThisChannel(channel)) {
                    synchronized (ChannelViewModel.this) {
                        mySentMessages.remove(messageId);
                    }
                    notifyDataChanged();
                }
            }

            @Override
            public void onReadStatusUpdated(GroupChannel channel) {
                if (isThisChannel(channel)) {
                    notifyDataChanged();
                }
            }

            @Override
            public void onTypingStatusUpdated(GroupChannel channel) {
                if (isThisChannel(channel)) {
                    List<User> typingUsers = channel.getTypingUsers();
                    myTypingMembers.setValue(typingUsers.isEmpty() ? null : typingUsers);
                }
            }
        });
    }

    private boolean isThisChannel(GroupChannel channel) {
        return channel.getUrl().equals(myChannel.getUrl());
    }

    public LiveData<MessageData> getMessageList() {
        return myMessageList;
    }

    /** The members typing now, null when none is. */
    public LiveData<List<User>> getTypingMembers() {
        return myTypingMembers;
    }

    public boolean hasPrevious() {
        return myHasPrevious;
    }

    public boolean hasNext() {
        return myHasNext;
    }

    /**
     * Loads a page at and before [startingPoint], and after it unless it is Long.MAX_VALUE (the
     * newest), then marks the channel read.
     */
    public void loadInitial(long startingPoint) {
        int pageSize = myParams.getPreviousResultSize();
        boolean fromNewest = startingPoint == Long.MAX_VALUE;
        MessageListParams params = params(pageSize, fromNewest ? 0 : pageSize, true);
        myChannel.getMessagesByTimestamp(startingPoint, params, (list, e) -> {
            if (list != null) {
                int older = 0;
                for (BaseMessage message : list) {
                    older += message.getCreatedAt() <= startingPoint ? 1 : 0;
                }
                myHasNext = older == pageSize;
                myHasPrevious = !fromNewest && list.size() - older == pageSize;
                synchronized (this) {
                    mySentMessages.clear();
                    putSent(list);
                }
                notifyDataChanged();
                myChannel.markAsRead(null);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads the page of messages older than the oldest loaded one. It waits for the answer, so it runs
     * off the main thread only.
     */
    public List<BaseMessage> loadNext() {
        BaseMessage oldest = edgeMessage(false);
        if (!myHasNext || oldest == null) {
            return Collections.emptyList();
        }
        int pageSize = myParams.getPreviousResultSize();
        List<BaseMessage> list = fetch(oldest.getCreatedAt(), params(pageSize, 0, false));
        if (list == null) {
            return Collections.emptyList();
        }
        myHasNext = list.size() == pageSize;
        synchronized (this) {
            putSent(list);
        }
        notifyDataChanged();
        return list;
    }

    /**
     * Loads the page of messages newer than the newest loaded one; off the main thread only, as
     * [loadNext].
     */
    public List<BaseMessage> loadPrevious() {
        BaseMessage newest = edgeMessage(true);
        if (!myHasPrevious || newest == null) {
            return Collections.emptyList();
        }
        int pageSize = myParams.getPreviousResultSize();
        List<BaseMessage> list = fetch(newest.getCreatedAt(), params(0, pageSize, false));
        if (list == null) {
            return Collections.emptyList();
        }
        myHasPrevious = list.size() == pageSize;
        synchronized (this) {
            putSent(list);
        }
        notifyDataChanged();
        return list;
    }

    public void sendUserMessage(UserMessageCreateParams params) {
        addPending(myChannel.sendUserMessage(params, (message, e) -> onSendResult(message)));
    }

    public void sendFileMessage(FileMessageCreateParams params, FileInfo fileInfo) {
        FileMessage message = myChannel.sendFileMessage(params, (sent, e) -> onSendResult(sent));
        PendingMessageRepository.getInstance().addFileInfo(message, fileInfo);
        addPending(message);
    }

    public void resendMessage(BaseMessage message) {
        myChannel.resendMessage(message, (sent, e) -> onSendResult(sent));
        notifyDataChanged();
    }

    /** Deletes a sent message; a failed one (or a copy of it) is only dropped from the list. */
    public void deleteMessage(BaseMessage message) {
        if (message.getSendingStatus() != SendingStatus.SUCCEEDED) {
            synchronized (this) {
                myPendingMessages.removeIf(pending -> pending.getRequestId().equals(message.getRequestId()));
            }
            notifyDataChanged();
            return;
        }
        myChannel.deleteMessage(message, (SendbirdException e) -> {
            if (e == null) {
                synchronized (this) {
                    mySentMessages.remove(message.getMessageId());
                }
                notifyDataChanged();
            }
            return Unit.INSTANCE;
        });
    }

    public void setTyping(boolean isTyping) {
        if (isTyping) {
            myChannel.startTyping();
        } else {
            myChannel.endTyping();
        }
    }

    @Override
    protected void onCleared() {
        SendbirdChat.removeChannelHandler(myHandlerId);
        myChannel.endTyping();
    }

    private void addPending(BaseMessage message) {
        synchronized (this) {
            myPendingMessages.add(message);
        }
        notifyDataChanged();
    }

    /**
     * A sent message moves to the sent ones, in place of the pending or failed one of its request id (a
     * resend may send a copy); a failed one stays pending, to be resent or deleted.
     */
    private Unit onSendResult(BaseMessage message) {
        if (message != null && message.getSendingStatus() == SendingStatus.SUCCEEDED) {
            synchronized (this) {
                myPendingMessages.removeIf(pending -> pending.getRequestId().equals(message.getRequestId()));
                if (!myHasPrevious) {
                    mySentMessages.put(message.getMessageId(), message);
                }
            }
        } else if (message != null) {
            synchronized (this) {
                myPendingMessages.replaceAll(pending -> pending.getRequestId().equals(message.getRequestId()) ? message : pending);
            }
        }
        notifyDataChanged();
        return Unit.INSTANCE;
    }

    private void putSent(List<? extends BaseMessage> list) {
        for (BaseMessage message : list) {
            mySentMessages.put(message.getMessageId(), message);
        }
    }

    private synchronized BaseMessage edgeMessage(boolean newest) {
        BaseMessage edge = null;
        for (BaseMessage message : mySentMessages.values()) {
            if (edge == null || (newest ? message.getCreatedAt() > edge.getCreatedAt() : message.getCreatedAt() < edge.getCreatedAt())) {
                edge = message;
            }
        }
        return edge;
    }

    private MessageListParams params(int previousSize, int nextSize, boolean inclusive) {
        MessageListParams params = new MessageListParams();
        params.setPreviousResultSize(previousSize);
        params.setNextResultSize(nextSize);
        params.setInclusive(inclusive);
        params.setMessagePayloadFilter(myParams.getMessagePayloadFilter());
        return params;
    }

    private List<BaseMessage> fetch(long timestamp, MessageListParams params) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("A page is loaded off the main thread");
        }
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<List<BaseMessage>> result = new AtomicReference<>();
        myChannel.getMessagesByTimestamp(timestamp, params, (list, e) -> {
            result.set(list == null ? null : new ArrayList<>(list));
            latch.countDown();
            return Unit.INSTANCE;
        });
        boolean answered = false;
        try {
            answered = latch.await(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return answered ? result.get() : null;
    }

    /** Posts the list as it stands, newest first, with the day separators. */
    private void notifyDataChanged() {
        List<BaseMessage> messages = new ArrayList<>();
        synchronized (this) {
            messages.addAll(myPendingMessages);
            List<BaseMessage> sent = new ArrayList<>(mySentMessages.values());
            Collections.sort(sent, (first, second) -> Long.compare(first.getCreatedAt(), second.getCreatedAt()));
            messages.addAll(0, sent);
        }
        // Oldest first now: the sent ones, then the pending ones in the order they were sent.
        List<OverridableBaseMessage> rows = new ArrayList<>();
        Calendar previousDay = null;
        for (BaseMessage message : messages) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(message.getCreatedAt());
            if (previousDay == null || previousDay.get(Calendar.YEAR) != day.get(Calendar.YEAR)
                    || previousDay.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)) {
                rows.add(new TimelineMessage(message));
            }
            rows.add(new OverridableBaseMessage(message) {
            });
            previousDay = day;
        }
        Collections.reverse(rows);
        MessageData data = new MessageData(rows);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            myMessageList.setValue(data);
        } else {
            myMessageList.postValue(data);
        }
    }
}
