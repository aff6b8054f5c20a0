// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.dialogs;

import com.calldorado.ui.views.CustomRatingBar;
import unnamed.RatingChangeListener;

public class DialogHandler$ScoreChangedListener implements CustomRatingBar.OnScoreChanged {
    private final RatingChangeListener l;

    public DialogHandler$ScoreChangedListener(RatingChangeListener l) { this.l = l; }

    @Override
    public void onScoreChanged(int score) { if (l != null) l.onChanged(); }
}
