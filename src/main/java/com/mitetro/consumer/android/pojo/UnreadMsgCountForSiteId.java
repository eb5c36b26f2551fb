/*
 * Datastore result row that pairs a site id with its unread message count.
 */
package com.mitetro.consumer.android.pojo;

import com.stonecraft.datastore.DbColumnName;

public class UnreadMsgCountForSiteId {

	@DbColumnName("SITE_ID")
	private int mySiteId;

	/**
	 * Bound to a column literally named count (*), so the query must return its aggregate under
	 * exactly that name.
	 */
	@DbColumnName("count (*)")
	private int myUnreadCount;

	public int getSiteId() {
		return mySiteId;
	}

	public void setSiteId(int aSiteId) {
		mySiteId = aSiteId;
	}

	public int getUnreadCount() {
		return myUnreadCount;
	}

	public void setUnreadCount(int myUnreadCount) {
		this.myUnreadCount = myUnreadCount;
	}
}
