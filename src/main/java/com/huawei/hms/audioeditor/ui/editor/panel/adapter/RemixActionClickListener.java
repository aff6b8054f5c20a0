/*
 * One listener serves the generate, retry, cancel and use buttons of remix rows. It reads the row
 * index from the clicked view's tag and looks up that RemixBean in the adapter's list. It forwards
 * the bean to remixInterface only when the item's status allows that button.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;

class RemixActionClickListener implements View.OnClickListener {
    final RemixTypeAdapter adapter;

    public RemixActionClickListener(RemixTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // The tag must be an Integer set by the adapter; a missing or non-integer tag throws here.
        int index = (int) view.getTag();
        if (adapter.remixBean != null && index < adapter.remixBean.size()) {
            RemixBean item = adapter.remixBean.get(index);
            if (view.getId() == R.id.generate || view.getId() == R.id.retry) {
                // Generate and retry share this check for status 0 or 3; any status a button does
                // not accept is silently ignored.
                if (item.getStatus() == 0 || item.getStatus() == 3) {
                    adapter.remixInterface.onGenerate(item);
                }
            } else if (view.getId() == R.id.cancel) {
                if (item.getStatus() == 1) {
                    adapter.remixInterface.onCancel(item);
                }
            } else if (view.getId() == R.id.use) {
                if (item.getStatus() == 2) {
                    adapter.remixInterface.onUse(item);
                }
            } else {
                SmartLog.e("RemixTypeAdapter", "unexpected remix view");
            }
        }
    }
}
