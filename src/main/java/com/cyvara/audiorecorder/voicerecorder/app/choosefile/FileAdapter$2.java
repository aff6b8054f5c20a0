/*
 * An android.widget.Filter subclass. The framework runs performFiltering off the main thread and
 * publishResults on it. The constraint must be non-null, because its length is read first.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.widget.Filter;

import java.util.ArrayList;

class FileAdapter$2 extends Filter {
    // Filtering is not implemented: every path throws.
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ArrayList filteredList = new ArrayList();
        filteredList.clear();

        if (constraint.length() != 0) {
            // A non-empty constraint is lowercased and trimmed before the method ends.
            String filterPattern = constraint.toString().toLowerCase().trim();
            throw null;
        }
        throw null;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        throw null;
    }
}
