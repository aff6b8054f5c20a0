/*
 * Builds the spoken description for one material row when accessibility services query its node.
 * It reads the material's name, duration and status, formats them with the row's 1-based position
 * into the recycler_element string, and sets the result on the row layout. It then strips click
 * and long-click from the node. Rows with an empty name keep only the default node info.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class MaterialsCutAccessibilityDelegate extends View.AccessibilityDelegate {
    final MaterialsCutAdapter adapter;
    final MaterialsCutContent content;
    final ConstraintLayout layout;
    final int position;

    public MaterialsCutAccessibilityDelegate(MaterialsCutAdapter adapter, MaterialsCutContent content, ConstraintLayout layout, int position) {
        this.adapter = adapter;
        this.content = content;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        if (null == host || null == info) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Returning here leaves the layout's content description as it was before.
        if (TextUtils.isEmpty(content.getContentName())) {
            return;
        }
        String download = adapter.getContext().getResources().getString(R.string.accessibility_clickable_download);
        // Status 2 switches the action hint from the download string to the preview string; any
        // other status keeps download.
        if (content.getStatus() == 2) {
            download = adapter.getContext().getResources().getString(R.string.accessibility_clickable_preview);
        }
        // The cast applies to the parsed float before the multiply, so fractional seconds are
        // dropped: "12.7" gives 12, then 12000 ms. A non-numeric duration throws
        // NumberFormatException out of this method.
        long duration1 = (long) Float.parseFloat(content.getMaterialDuration()) * 1000L;
        String durationM = adapter.getContext().getResources().getQuantityString(R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(duration1),
                DateTimeUtil.getLocalTimeMinutes(duration1));
        String durationS = adapter.getContext().getResources().getQuantityString(R.plurals.seconds_talkback, DateTimeUtil.milli2Secs(duration1),
                DateTimeUtil.getLocalTimeSeconds(duration1, false));
        layout.setContentDescription(String.format(adapter.getContext().getResources().getString(R.string.recycler_element),
                DigitalLocal.format(position + 1), content.getContentName(), durationM, durationS, download,
                adapter.getContext().getResources().getString(R.string.control_double_finger_down)));
        info.setClickable(false);
        info.setLongClickable(false);
        // 16 and 32 are ACTION_CLICK and ACTION_LONG_CLICK, so the node exposes neither action.
        info.removeAction(16);
        info.removeAction(32);
    }
}
