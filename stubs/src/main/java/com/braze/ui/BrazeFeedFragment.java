// Stand-in for the Braze UI SDK (com.braze:android-sdk-ui), which cannot run here: its cards come from the
// vendor's server. The news feed screen, with no card.
package com.braze.ui;

import androidx.fragment.app.Fragment;

/**
 * The news feed; empty here, since no card can be fetched.
 */
public class BrazeFeedFragment extends Fragment {
}
