/*
 * Base class for editing fragments hosted by AudioClipsActivity. On attach it keeps the host
 * activity and builds a view model factory bound to the application. On create it fetches the
 * EditorViewModel shared across the activity, runs the subclass's initData, then keeps position in
 * step with the model's current position. onAttach must run before onCreate, because onCreate
 * reads both activity and viewModelFactory.
 */
package com.huawei.hms.audioeditor.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

public abstract class BaseEditFragment extends Fragment {
    protected AudioClipsActivity activity;
    protected EditorViewModel viewModel;
    protected ViewModelProvider.AndroidViewModelFactory viewModelFactory;

    /**
     * Latest value pushed from the view model's current position; it holds the long default of 0
     * until a value is delivered.
     */
    protected long position;

    /**
     * Unboxes the observed Long, so a null value would throw NullPointerException here.
     */
    private void setPosition(Long value) {
        this.position = value;
    }

    public static void setFragmentPosition(BaseEditFragment baseEditFragment, Long value) {
        baseEditFragment.setPosition(value);
    }

    @RequiresApi
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (AudioClipsActivity) getActivity();
        viewModelFactory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to the activity, so every fragment of that activity receives the
        // same EditorViewModel instance.
        viewModel = new ViewModelProvider(activity, viewModelFactory).get(EditorViewModel.class);
        // initData runs after viewModel is assigned, so subclasses can use the model inside it.
        initData();
        // The observer is bound to the activity's lifecycle rather than the fragment's, so it
        // keeps updating position for as long as the activity lives.
        viewModel.getCurrentPosition().observe(activity, value -> {setFragmentPosition(this, value);});
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void initData();

}
