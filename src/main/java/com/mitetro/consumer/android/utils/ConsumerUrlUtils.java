/*
 * Builds the web profile URL for a tradesperson, embedding a feedback URL for the job assignment.
 * The feedback URL is formatted from a string resource and validated through AppUtils with the
 * consumer's stored token when one exists. It is then URL-encoded so it fits as a single parameter
 * inside the profile URL. The two public overloads differ only in where the site URL and contact
 * name come from.
 */
package com.mitetro.consumer.android.utils;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.Token;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.utils.AppUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ConsumerUrlUtils {

	public static String getTradieProfileUrl(ConsumerJobAssignment consumerJobAssignment) throws IllegalArgumentException {
		if(consumerJobAssignment == null) {
			throw new IllegalArgumentException("Error in retrieving Tradie Profile Url with null job assignment");
		}

		String feedbackUrl = getValidatedFeedbackUrl(consumerJobAssignment);

		// If encoding fails, the error is logged and the unencoded feedback URL is embedded as it
		// is.
		try {
			feedbackUrl = URLEncoder.encode(feedbackUrl, "UTF-8");
		} catch(UnsupportedEncodingException e) {
			ErrorReportingMgr.logNonFatalError("Error in Encoding Feedback Url used Tradie Profile Url", e);
		}

		return HipApplication.getAppContext().getString(R.string.webview_tradie_profile, consumerJobAssignment.getSiteUrl(), consumerJobAssignment.getSiteContactName(), feedbackUrl);
	}

	/**
	 * Takes the site URL and contact name from the conversation, while the feedback URL still
	 * comes from the assignment.
	 */
	public static String getTradieProfileUrl(Conversation consumerConversation, ConsumerJobAssignment consumerJobAssignment) throws IllegalArgumentException {
		if(consumerJobAssignment == null) {
			throw new IllegalArgumentException("Error in retrieving Tradie Profile Url with null job assignment");
		}

		String feedbackUrl = getValidatedFeedbackUrl(consumerJobAssignment);

		try {
			feedbackUrl = URLEncoder.encode(feedbackUrl, "UTF-8");
		} catch(UnsupportedEncodingException e) {
			ErrorReportingMgr.logNonFatalError("Error in Encoding Feedback Url used Tradie Profile Url", e);
		}

		return HipApplication.getAppContext().getString(R.string.webview_tradie_profile, consumerConversation.getSiteUrl(), consumerConversation.getSiteContactName(), feedbackUrl);
	}

	/**
	 * Without a token for the consumer, the failure is logged and the plain feedback URL is
	 * returned, so a URL is still produced, just unvalidated.
	 */
	private static String getValidatedFeedbackUrl(ConsumerJobAssignment consumerJobAssignment) {
		HipApplication appContext = HipApplication.getAppContext();
		String feedbackUrl = getFeedbackUrl(consumerJobAssignment);

		Token token = UserAccountMgr.getInstance().getPumpkinToken(consumerJobAssignment.getConsumerId());
		if(token == null) {
			ErrorReportingMgr.logNonFatalError(new IllegalArgumentException("Error in retrieving validated Feedback Url with null pumpkin token"));
			return feedbackUrl;
		}

		return AppUtils.getValidatedWebviewUrl(feedbackUrl, token, consumerJobAssignment.getConsumerId(), appContext);
	}

	private static String getFeedbackUrl(ConsumerJobAssignment consumerJobAssignment) {
		return HipApplication.getAppContext().getString(R.string.webview_tradie_profile_feedback, consumerJobAssignment.getJobId(),
				consumerJobAssignment.getAssignmentId(), consumerJobAssignment.getSiteContactName());
	}
}
