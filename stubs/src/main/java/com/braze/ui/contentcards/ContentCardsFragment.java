// Stand-in for the Braze UI SDK (com.braze:android-sdk-ui), which cannot run here: its cards come from the
// vendor's server. The content cards screen, with no card.
package com.braze.ui.contentcards;

import androidx.fragment.app.Fragment;

/**
 * The content cards; empty here, since no card can be fetched.
 */
public class ContentCardsFragment extends Fragment {
}
