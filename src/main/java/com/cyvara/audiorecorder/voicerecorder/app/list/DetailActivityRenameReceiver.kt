package com.cyvara.audiorecorder.voicerecorder.app.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyvara.audiorecorder.voicerecorder.Mapper
import com.cyvara.audiorecorder.voicerecorder.data.database.Record

class DetailActivityRenameReceiver(private val activity: DetailActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "ACTION_RENAME_RECORD") {
            // Lấy đối tượng `Record` đã đổi tên từ Intent
            val renamedRecord = intent.getSerializableExtra("RENAMED_RECORD") as Record
            val item = Mapper.toListItem(renamedRecord)

            // Cập nhật lại `listItem` bên trong `DetailActivity`
            activity.listItem = item
        }
    }
}
