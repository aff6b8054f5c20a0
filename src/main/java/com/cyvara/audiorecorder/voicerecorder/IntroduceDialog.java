/*
 * Shows the custom_dialog layout on a transparent background; the close icon dismisses the dialog
 * and the action text calls listener.onConfirm. The listener field must be set before the action
 * text is tapped, or that click throws NullPointerException. Back presses and touches outside do
 * not close it.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class IntroduceDialog extends Dialog {

    public IntroduceDialogListener listener;
    public ImageView closeButton;
    public TextView actionText;

    public IntroduceDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        int dialogWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.9); // Ví dụ: 90% chiều rộng màn hình
        params.width = dialogWidth;
        params.height = getContext().getResources().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        closeButton = findViewById(R.id.close_button);
        actionText = findViewById(R.id.actionText);

        closeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }
        );

        actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }

            }
        );
        setTitle("Custom Dialog");
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Replaces the width and height set from display metrics above, so the window ends up
        // sized to its content.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
