// Loads the audio editor's saved drafts into MainViewModel.drafts (run off the main thread).
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.huawei.hms.audioeditor.ui.common.DraftManager;

public final class MainViewModelTask implements Runnable {
    public final MainViewModel viewModel;
    public final int kind;

    public MainViewModelTask(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run reads the full draft list and posts it to drafts; kind plays no part in what
        // runs.
        viewModel.drafts.postValue(DraftManager.getInstance().getDraftList());
    }
}
