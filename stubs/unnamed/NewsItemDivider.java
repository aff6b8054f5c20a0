// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin line between news items. */
public class NewsItemDivider extends DividerItemDecoration {
    public NewsItemDivider(Context context) { super(context, VERTICAL); }
}
