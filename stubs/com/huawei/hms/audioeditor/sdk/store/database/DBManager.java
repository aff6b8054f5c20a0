// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.store.database;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.store.database.bean.project.HaeProjectBean;
import com.huawei.hms.audioeditor.sdk.store.database.dao.HaeProjectBeanDao;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.greendao.query.WhereCondition;

/** Draft table kept as a JSON file in the app's files dir. Only HaeProjectBean rows and ID conditions. */
public final class DBManager {
    private static final DBManager INSTANCE = new DBManager();
    private final Map<String, HaeProjectBean> rows = new LinkedHashMap<>();
    private boolean loaded;

    public static DBManager getInstance() {
        return INSTANCE;
    }

    private File file() {
        Context c = HAEEditorLibraryApplication.getContext();
        return c == null ? null : new File(c.getFilesDir(), "hae_projects.json");
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        File f = file();
        if (f == null || !f.isFile()) {
            return;
        }
        try {
            List<HaeProjectBean> list = new Gson().fromJson(new String(Files.readAllBytes(f.toPath()),
                StandardCharsets.UTF_8), new TypeToken<List<HaeProjectBean>>() { }.getType());
            if (list != null) {
                for (HaeProjectBean b : list) {
                    rows.put(b.getId(), b);
                }
            }
        } catch (IOException | RuntimeException e) {
            android.util.Log.e("DBManager", "cannot read drafts: " + e.getMessage());
        }
    }

    private void save() {
        File f = file();
        if (f == null) {
            return;
        }
        try {
            Files.write(f.toPath(), new Gson().toJson(new ArrayList<>(rows.values())).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.e("DBManager", "cannot write drafts: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> queryAll(Class<T> type) {
        load();
        return type == HaeProjectBean.class ? (List<T>) new ArrayList<>(rows.values()) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> queryByCondition(Class<T> type, List<WhereCondition> conditions) {
        List<T> out = new ArrayList<>();
        for (T row : queryAll(type)) {
            if (matches((HaeProjectBean) row, conditions)) {
                out.add(row);
            }
        }
        return out;
    }

    private static boolean matches(HaeProjectBean row, List<WhereCondition> conditions) {
        for (WhereCondition c : conditions) {
            if (c instanceof WhereCondition.PropertyCondition
                && ((WhereCondition.PropertyCondition) c).property == HaeProjectBeanDao.Properties.ID) {
                List<Object> values = new ArrayList<>();
                ((WhereCondition.PropertyCondition) c).appendValuesTo(values);
                Object id = values.isEmpty() ? ((WhereCondition.PropertyCondition) c).op : values.get(0);
                if (!String.valueOf(id).equals(row.getId())) {
                    return false;
                }
            }
        }
        return true;
    }

    public synchronized void insertOrReplace(Object bean) {
        if (bean instanceof HaeProjectBean) {
            load();
            rows.put(((HaeProjectBean) bean).getId(), (HaeProjectBean) bean);
            save();
        }
    }

    public synchronized void delete(Object bean) {
        if (bean instanceof HaeProjectBean) {
            load();
            rows.remove(((HaeProjectBean) bean).getId());
            save();
        }
    }
}
