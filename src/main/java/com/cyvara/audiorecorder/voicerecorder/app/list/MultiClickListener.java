/*
 * Dispatches a view click by an integer kind fixed at construction, casting target and payload to
 * the types that kind expects. Kind 0 deletes a Record from a detail screen and closes it. Kinds 1
 * and 2 delete a ListItem through the presenter of a list activity or a list fragment. Kind 3
 * forwards a row click with its adapter position, and any other kind reports a label click. If the
 * objects do not match the types their kind expects, the cast throws ClassCastException when the
 * click happens.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DetailActivity$8 listener = (DetailActivity$8) target;
                Record record = (Record) payload;
                DetailActivity activity = listener.owner;
                RecordsContract.UserActionsListener presenter = activity.presenter;
                long id = record.getId();
                record.getPath();
                presenter.deleteRecord(id);
                // The screen finishes right after the delete is requested; with RecordsPresenter,
                // that delete has only been posted to a queue at this point.
                activity.finish();
                return;
            }
            case 1: {
                ListActivity$2 clickHandler = (ListActivity$2) target;
                ListItem item = (ListItem) payload;
                clickHandler.activity.presenter.deleteRecord(item.id);
                return;
            }
            case 2: {
                ListFragment$2 clickHandler = (ListFragment$2) target;
                ListItem item = (ListItem) payload;
                clickHandler.fragment.presenter.deleteRecord(item.id);
                return;
            }
            case 3: {
                RecordsAdapter.ItemViewHolder holder = (RecordsAdapter.ItemViewHolder) target;
                RecordsAdapter.OnItemClickListener listener = (RecordsAdapter.OnItemClickListener) payload;
                int defaultValue = RecordsAdapter.ItemViewHolder.DEFAULT_VALUE;
                int adapterPosition = holder.getAdapterPosition();
                // -1 means the holder has no adapter position at the moment. Such clicks are
                // dropped, and so are clicks when no listener is set.
                if (adapterPosition != -1 && listener != null) {
                    listener.onItemClick(adapterPosition);
                }
                return;
            }
            // Every kind below 0 or above 3 lands here and needs a LabelRecordAdapter target with
            // a String label as payload.
            default: {
                LabelRecordAdapter adapter = (LabelRecordAdapter) target;
                String label = (String) payload;
                adapter.labelListener.onLabelClick(label);
                return;
            }
        }
    }
}
