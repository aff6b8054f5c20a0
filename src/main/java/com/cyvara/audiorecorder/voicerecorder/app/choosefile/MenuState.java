/*
 * Builds two id-to-item lookup tables once, when the class loads, and gives each instance its own
 * default id orders and working lists. The tables are static SparseArrays shared by every
 * instance, while firstMenuList, secondMenuList, items and selectedItems belong to one instance.
 * Each default id list names exactly the keys of its table in ascending order, so ids missing from
 * a table, such as 202 or 209, have no entry.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.content.Context;
import android.util.SparseArray;

import com.huawei.hms.audioeditor.ui.bean.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's menu tools by id (100-104 first level, 200-212 second level), the default ids of
 * each level, the built lists, and the effect items the menu fragment clears on save.
 */
public final class MenuState {
    public static final SparseArray<c> firstMenuMap = new SparseArray<>();
    public static final SparseArray<c> secondMenuMap = new SparseArray<>();

    static {
        // Every entry uses the same stock platform icon; putting the same id twice would replace
        // the earlier entry.
        int icon = android.R.drawable.ic_menu_edit;
        firstMenuMap.put(100, new c(100, "Effects", icon));
        firstMenuMap.put(101, new c(101, "Add recording", icon));
        firstMenuMap.put(102, new c(102, "Equalizer", icon));
        firstMenuMap.put(103, new c(103, "Voice FX", icon));
        secondMenuMap.put(201, new c(201, "Add piece", icon));
        secondMenuMap.put(203, new c(203, "Tempo", icon));
        secondMenuMap.put(204, new c(204, "Equalizer", icon));
        secondMenuMap.put(205, new c(205, "Fade in/out", icon));
        secondMenuMap.put(206, new c(206, "Copy", icon));
        secondMenuMap.put(207, new c(207, "Voice FX", icon));
        secondMenuMap.put(208, new c(208, "Volume", icon));
        secondMenuMap.put(210, new c(210, "Cross-fade", icon));
        secondMenuMap.put(211, new c(211, "Effects", icon));
        secondMenuMap.put(212, new c(212, "Environment", icon));
    }

    public final List<Integer> defaultFirstMenuIds = Arrays.asList(100, 101, 102, 103);
    public final List<Integer> defaultSecondMenuIds = Arrays.asList(201, 203, 204, 205, 206, 207, 208, 210, 211, 212);
    public ArrayList firstMenuList;
    public ArrayList secondMenuList;
    public List items = new ArrayList();
    public List selectedItems = new ArrayList();

    /**
     * The Context is not stored, so firstMenuList and secondMenuList stay null until they are
     * assigned from outside.
     */
    public MenuState(Context context) {
    }
}
