// Stand-in for the Branch SDK (io.branch.sdk.android:library), which cannot run here (vendor key and server): a
// content item of an event.
package io.branch.indexing;

import io.branch.referral.util.ContentMetadata;

/**
 * A content item, described by its metadata.
 */
public class BranchUniversalObject {

    private ContentMetadata myContentMetadata;

    public BranchUniversalObject setContentMetadata(ContentMetadata contentMetadata) {
        myContentMetadata = contentMetadata;
        return this;
    }

    public ContentMetadata getContentMetadata() {
        return myContentMetadata;
    }
}
