/*
 * Bottom sheet shown when the phone-state permission is denied. Its action button only runs
 * onDismissListener, so the caller decides whether the sheet closes.
 */
package com.cyvara.audiorecorder.voicerecorder.app.permission

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.databinding.DialogPermissionPhoneStateDeniedBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogPermissionPhoneStateDenied(mContext: FragmentActivity) :
    BottomSheetDialog(mContext, defaultStyle) {

    companion object {
        /**
         * A theme id of 0 makes BottomSheetDialog use its default theme.
         */
        private const val defaultStyle = 0
    }

    private val context: Context = mContext
    val binding by lazy {
        DialogPermissionPhoneStateDeniedBinding.inflate(layoutInflater)
    }

    var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.actionButton.setOnClickListener { onDismissListener?.invoke() }
        setOnShowListener {
            // Peek height is set on show because the sheet's parent view, which carries
            // BottomSheetBehavior, exists only after the content is attached.
            com.google.android.material.bottomsheet.BottomSheetBehavior.from(binding.root.parent as View)
                .setPeekHeight(
                    context.resources.getDimension(R.dimen.rank_bottom_sheet_peek_height).toInt()
                )
        }

    }
}
