// Stand-in for the Branch SDK (io.branch.sdk.android:library), which cannot run here (vendor key and server): an
// event the app logs, kept in memory by Branch.
package io.branch.referral.util;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A standard or custom Branch event with its content items, custom data and transaction id.
 */
public class BranchEvent {

    private final String myEventName;
    private final List<BranchUniversalObject> myContentItems = new ArrayList<>();
    private final Map<String, String> myCustomData = new LinkedHashMap<>();
    private String myTransactionID;

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        myEventName = event.name();
    }

    public BranchEvent(String eventName) {
        myEventName = eventName;
    }

    public BranchEvent addContentItems(BranchUniversalObject... items) {
        myContentItems.addAll(Arrays.asList(items));
        return this;
    }

    public BranchEvent addCustomDataProperty(String key, String value) {
        myCustomData.put(key, value);
        return this;
    }

    public BranchEvent setTransactionID(String transactionID) {
        myTransactionID = transactionID;
        return this;
    }

    public boolean logEvent(Context context) {
        Branch.getAutoInstance(context).logEvent(this);
        return true;
    }

    public String getEventName() {
        return myEventName;
    }

    public List<BranchUniversalObject> getContentItems() {
        return myContentItems;
    }

    public Map<String, String> getCustomData() {
        return myCustomData;
    }

    public String getTransactionID() {
        return myTransactionID;
    }
}
