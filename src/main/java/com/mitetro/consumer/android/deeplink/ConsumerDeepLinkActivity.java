/*
 * Receives an incoming deep link, records it as a tracking event, and hands it to
 * DeepLinkDelegate, which matches it against the ConsumerDeepLinkModuleLoader registry. When
 * dispatch fails, MainReactNativeActivity opens instead. The activity finishes right after
 * dispatch, so it acts only as a pass-through.
 */
package com.mitetro.consumer.android.deeplink;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.deeplink.DeepLinkActivity;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;

public class ConsumerDeepLinkActivity extends DeepLinkActivity {

    /**
     * Request code for the share chooser; onActivityResult finishes the activity whatever code
     * comes back.
     */
    private static final Integer SOCIAL_SHARING_DIALOG = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLaunchDeepLink() {
        // getString falls back to an empty string when extras are absent or the referrer is
        // missing, null or not stored as a String, so the tracked item is never null.
        BaseBundle intentExtras = getIntent().getExtras();
        EventBuilder eventBuilder = HipApplication.getAppContext()
                .getAppServicesComponent().getEventBuilder();
        String externalLink = intentExtras != null ? intentExtras.getString(Intent.EXTRA_REFERRER, "") : "";
        EventBuilderExtensionsKt.trackItem(eventBuilder, EventCategoryImpl.DEEP_LINK,
                EventActionImpl.DEEP_LINK, externalLink);
        // A fresh delegate and loader are built for each launch; dispatchFrom reads this
        // activity's intent.
        DeepLinkDelegate deepLinkDelegate = new DeepLinkDelegate(new ConsumerDeepLinkModuleLoader());
        DeepLinkResult result = deepLinkDelegate.dispatchFrom(this);
        if (!result.isSuccessful()) {
            startActivity(new Intent(this, MainReactNativeActivity.class));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public String getBranchRegex() {
        return getString(R.string.deeplink_branch_regex);
    }

    /**
     * Takes the link from the second parameter of the intent data and shows a sharing dialog for it.
     * @return True if we are able to handle the deeplink, false otherwise
     */
    private boolean handleSocialSharing() {

        Intent socialShareIntent = new Intent(android.content.Intent.ACTION_SEND);

        String url = getIntent().getDataString();
        // Example: a data string ending in a=1&link=xyz splits on & into two parts, and the second
        // part splits on = into link and xyz, so xyz is shared. A value containing & or = gives
        // another count and returns false.
        String[] breakdown = url.split("&");

        if (breakdown.length != 2) {
            return false;
        }

        String getLink = breakdown[1].toString();
        String[] getUrl = getLink.split("=");

        if (getUrl.length != 2) {
            return false;
        }

        String linkToShare = getUrl[1].toString();

        socialShareIntent.setType("text/plain");
        socialShareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.deeplink_refer_a_mate_title));
        socialShareIntent.putExtra(Intent.EXTRA_TEXT, linkToShare);

        Intent chooserIntent = Intent.createChooser(socialShareIntent, "Share link!");

        startActivityForResult(chooserIntent, SOCIAL_SHARING_DIALOG);

        return true;
    }
}
