// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.export.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.huawei.hms.audioeditor.ui.common.utils.ToastBuilder;

import java.io.File;

/** Shows where the export went and offers to share the file. */
public class AudioExportShareFragment extends Fragment {
    /**
     * Argument key for the file path. Fragment arguments are kept across recreation, so the path
     * survives too.
     */
    private static final String PATH = "path";

    public static AudioExportShareFragment newInstance(String path) {
        AudioExportShareFragment f = new AudioExportShareFragment();
        Bundle b = new Bundle();
        b.putString(PATH, path);
        f.setArguments(b);
        return f;
    }

    public String getPath() {
        // Null when the fragment was created without newInstance.
        return getArguments() == null ? null : getArguments().getString(PATH);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // The view is built in code: the path text above a share button.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView path = new TextView(inflater.getContext());
        path.setText(getPath());
        Button share = new Button(inflater.getContext());
        share.setText(com.huawei.hms.audioeditor.ui.R.string.export_share);
        share.setOnClickListener(v -> i(this, v));
        root.addView(path);
        root.addView(share);
        return root;
    }

    public static void i(AudioExportShareFragment fragment, View view) {
        share(fragment.requireContext(), fragment.getPath());
    }

    /** Sends the file to another app through the app's file provider. */
    public static void share(Context context, String path) {
        // Does nothing for a null path or one that is not an existing regular file.
        if (path == null || !new File(path).isFile()) {
            return;
        }
        try {
            // The authority is the package name plus .provider. It has to match a FileProvider
            // declared in the manifest whose paths cover the file; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            Intent send = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the chooser start even when the context passed in is not an activity.
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (IllegalArgumentException | android.content.ActivityNotFoundException e) {
            // Both failures end in a toast, which falls back to the path when the exception has no
            // message.
            ToastBuilder.makeText(context, e.getMessage() == null ? path : e.getMessage()).show();
        }
    }
}
