/*
 * One click listener class serves three roles chosen by i: 0 restores the record in data through
 * the activity's presenter, 1 deletes it forever with its path, and any other value opens the
 * option popup for an adapter row. target and data are plain Objects cast per mode, so callers
 * must pair them as a TrashActivity with a RecordItem for 0 and 1, and a TrashAdapter with an
 * ItemViewHolder otherwise; any other pairing fails with a ClassCastException.
 */
package com.cyvara.audiorecorder.voicerecorder.app.trash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;

public final class TrashItemClickListener implements View.OnClickListener {

    public final Object target;
    public final int i;
    public final Object data;

    public TrashItemClickListener(int i, Object target, Object data) {
        this.i = i;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

        switch (i) {
            case 0:
                final TrashActivity trashActivity = (TrashActivity) target;
                final RecordItem record = (RecordItem) data;
                // restoreRecord only posts a task on the presenter's background queue, so the
                // click returns at once.
                trashActivity.presenter.restoreRecord(record.id);
                return;
            case 1:
                final TrashActivity trashActivity2 = (TrashActivity) target;
                final RecordItem record2 = (RecordItem) data;
                // The path is passed together with the id, so the background task receives both.
                trashActivity2.presenter.deleteRecordForever(record2.id, record2.path);
                return;
            default:
                final TrashAdapter trashAdapter = (TrashAdapter) target;
                final TrashAdapter.ItemViewHolder myHolder = (TrashAdapter.ItemViewHolder) data;
                final PopupMenu popupMenu = new PopupMenu(v.getContext(), v);

                // The position is read when the button is clicked, not when the listener was
                // built, so it reflects moves since binding; it is NO_POSITION (-1) when the
                // holder has no current adapter position.
                final int position = myHolder.getAdapterPosition();
                popupMenu.setOnMenuItemClickListener(new TrashMenuItemClickListener(trashAdapter, position));
                popupMenu.getMenuInflater().inflate(R.menu.trash_item_menu, popupMenu.getMenu());

                // gán icon cho từng item của menu
                Context context = v.getContext();
                final Menu menu = popupMenu.getMenu();
                // Chỉ xử lý khi có ít nhất một item có icon
                boolean hasIcon = false;
                for (int index = 0; index < menu.size(); index++) {
                    if (menu.getItem(index).getIcon() != null) {
                        hasIcon = true;
                        break;
                    }
                }
                if (hasIcon) {
                    for (int index = 0; index < menu.size(); index++) {
                        final MenuItem menuItem = menu.getItem(index);
                        Drawable icon = menuItem.getIcon();
                        if (icon == null) {
                            // Nếu không có icon, tạo một ColorDrawable trống để giữ chỗ
                            icon = new ColorDrawable(Color.TRANSPARENT);
                        }
                        int sizeInPixels = context.getResources().getDimensionPixelSize(R.dimen.default_menu_icon_size);
                        icon.setBounds(0, 0, sizeInPixels, sizeInPixels); // Set chiều rộng và chiều cao

                        ImageSpan imageSpan = new ImageSpan(icon);
                        // The span over character 1 turns the second of six leading spaces into
                        // the icon; "Restore" becomes "      Restore" with the icon drawn at index
                        // 1, sized as a square of default_menu_icon_size. The item icon is then
                        // cleared because it now lives in the title.
                        SpannableStringBuilder builder = new SpannableStringBuilder("      " + menuItem.getTitle());

                        builder.setSpan(imageSpan, 1, 2, 0);
                        // Đặt title mới cho menu item
                        menuItem.setTitle(builder);
                        menuItem.setIcon(null);
                    }
                }
                popupMenu.show();
        }
    }
}
