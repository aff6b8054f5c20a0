/*
 * Holds a LiveData list of Huawei audio editor DraftInfo entries for observers; nothing in this
 * class sets its value.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.ui.api.DraftInfo;

import java.util.List;

public class MainViewModel extends AndroidViewModel {

    public final MutableLiveData<List<DraftInfo>> drafts = new MutableLiveData<>();


    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
