// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.bean.c;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.e;

import java.util.ArrayList;
import java.util.List;

/**
 * The kit's own tool menu (the app shows its own instead). It lists the tools of the current
 * level; back returns from the second level to the first.
 */
public class AudioEditMenuFragment extends BaseFragment implements AudioEditMenuAdapter.a_2 {
    /**
     * Level shown by the menu. It starts at FIRST_MAIN, and every change reaches o through the
     * observer set in initListener, which toggles the back button.
     */
    private final MutableLiveData<com.huawei.hms.audioeditor.ui.editor.menu.c.a_2> menuType =
        new MutableLiveData<>(com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN);
    /**
     * The adapter is built on this same list instance in initView, so m refills it in place rather
     * than replacing it.
     */
    private final List<c> items = new ArrayList<>();
    private View backButton;
    private AudioEditMenuAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_menu;
    }

    @Override
    public void initView(View view) {
        backButton = view.findViewById(R.id.ic_back);
        RecyclerView list = view.findViewById(R.id.menu_view);
        // The adapter keeps this fragment as its click callback, so item taps land in a(item,
        // position).
        adapter = new AudioEditMenuAdapter(requireContext(), items, this);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // initView must have run first, since backButton is only assigned there.
        backButton.setOnClickListener(v -> n(this, v));
        // The observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed. LiveData delivers the current value on registration, so the button starts
        // hidden at FIRST_MAIN.
        menuType.observe(getViewLifecycleOwner(), type -> o(this, type));
    }

    public void setMenu(List<c> list) {
        m(this, list);
    }

    @Override
    public void a(c item, int position) {
        // The call is skipped when the activity field is null.
        if (activity != null) {
            activity.c();
        }
        // An item whose b() is below 200 switches to the second level, and any other keeps the
        // current level. For example, b() of 150 gives SECOND_MAIN, while 250 sets the same value
        // again, which still notifies the observer.
        menuType.setValue(item.b() < 200 ? com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.SECOND_MAIN : menuType.getValue());
    }

    public static void o(AudioEditMenuFragment f, com.huawei.hms.audioeditor.ui.editor.menu.c.a_2 type) {
        // This is guarded because o is public and static, and backButton is null until initView
        // has run.
        if (f.backButton != null) {
            f.backButton.setVisibility(type == com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN ? View.GONE : View.VISIBLE);
        }
    }

    public static void m(AudioEditMenuFragment f, List list) {
        // Only elements that are c are copied, so nulls and other types are dropped: [c1, "x",
        // null, c2] becomes [c1, c2]. A null list just empties the menu.
        f.items.clear();
        if (list != null) {
            for (Object o : list) {
                if (o instanceof c) {
                    f.items.add((c) o);
                }
            }
        }
        // Before initView there is no adapter yet, but the filled list is still picked up because
        // the adapter is later built on it.
        if (f.adapter != null) {
            f.adapter.setData(f.items);
            f.adapter.notifyDataSetChanged();
        }
    }

    /** Selection cleared: back to the first level. */
    public static void j(AudioEditMenuFragment f, String uuid) {
        // Only a null or empty id resets the level; a non-empty one leaves the menu where it is.
        if (uuid == null || uuid.isEmpty()) {
            f.menuType.setValue(com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN);
        }
    }

    /** Answer of the separation tips dialog: go on to the separation panel when confirmed. */
    public static void i(AudioEditMenuFragment f, e tool, String name, int index, boolean confirmed, boolean remember) {
        // A declined dialog does nothing; a confirmed one passes the name and index as navigation
        // arguments.
        if (confirmed) {
            Bundle args = new Bundle();
            args.putString("name", name);
            args.putInt("index", index);
            f.navigator.navigate(R.id.audioSoundSeparationPanelFragment, args);
        }
    }

    public static void n(AudioEditMenuFragment f, View view) {
        // Back always returns straight to the first level, whatever the current one is.
        f.menuType.setValue(com.huawei.hms.audioeditor.ui.editor.menu.c.a_2.FIRST_MAIN);
    }
}
