// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves a fixed gap below each list item. */
public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {
    final int space;

    public VerticalSpaceDecoration(int space) { this.space = space; }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) { out.bottom = space; }
}
