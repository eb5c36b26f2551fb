package com.mitetro.common.android.ui.messagecentrebird.base.vm;

import com.mitetro.common.android.ui.messagecentrebird.base.model.FileInfo;
import com.sendbird.android.message.FileMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the picked file of each file message sent from this device, by the message's request id,
 * so its rows can show the local copy.
 */
public class PendingMessageRepository {
    private static final PendingMessageRepository myInstance = new PendingMessageRepository();
    private final Map<String, FileInfo> myFileInfos = new HashMap<>();

    public static PendingMessageRepository getInstance() {
        return myInstance;
    }

    public synchronized void addFileInfo(FileMessage message, FileInfo fileInfo) {
        myFileInfos.put(message.getRequestId(), fileInfo);
    }

    public synchronized FileInfo getFileInfo(FileMessage message) {
        return myFileInfos.get(message.getRequestId());
    }
}
